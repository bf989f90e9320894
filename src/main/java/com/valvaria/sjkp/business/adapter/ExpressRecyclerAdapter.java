/*
 * Binds a list of Express items into RecyclerView rows that each show a phone number and a title.
 * Each row view is inflated from the layout id given to the constructor, and a RecyclerHolder
 * caches its two text views. bindItemView then casts the holder back to RecyclerHolder to fill
 * those views.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Express;

import java.util.List;

public class ExpressRecyclerAdapter extends BaseRecyclerAdapter<Express> {

    private Context mContext;
    private int mItemLayoutId;

    public ExpressRecyclerAdapter(Context context, int itemLayoutId, List<Express> inputs) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Express input, int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Express input, int pos) {
        super.bindItemView(holder, input, pos);
        // The cast only works for holders made by createCustomerViewHolder, because that method is
        // what returns RecyclerHolder instances.
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        recyclerHolder.tvPhone.setText(input.getPhone());
        recyclerHolder.tvTitle.setText(input.getTitle());
    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvPhone, tvTitle;

        public RecyclerHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the inflated layout, or findViewById returns null and the
            // setText calls in bindItemView throw.
            tvPhone = itemView.findViewById(R.id.tv_item_logistics_phone);
            tvTitle = itemView.findViewById(R.id.tv_item_logistics_name);
        }
    }
}
