/*
 * Binds MenuModel entries into RecyclerView rows that each show a title and an icon. Each row view
 * is inflated from the layout id passed to the constructor, and RecyclerHolder caches the text
 * view and the image view. bindItemView casts the holder back to RecyclerHolder and fills both
 * views from the model.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.MenuModel;

import java.util.List;

public class MenuRecyclerAdapter extends BaseRecyclerAdapter<MenuModel> {

    private Context mContext;
    private int mItemLayoutId;

    public MenuRecyclerAdapter(Context context, int itemLayoutId, List<MenuModel> inputs) {
        super(itemLayoutId, inputs);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses the parent only for layout params, and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, MenuModel input, int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, MenuModel input, int pos) {
        super.bindItemView(holder, input, pos);
        // The cast only works for holders created by createCustomerViewHolder in this adapter.
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        recyclerHolder.tvName.setText(input.getTitle());
        // The icon is an int resource id, so setImageResource loads it from the app's resources
        // rather than through ImageLoader.
        recyclerHolder.iv.setImageResource(input.getIconId());

    }




    class RecyclerHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            // These ids must exist in the layout given to the constructor, or the views stay null
            // and binding throws.
            tvName = itemView.findViewById(R.id.tv_work_item_title);
            iv = itemView.findViewById(R.id.iv_work_item);
        }
    }
}
