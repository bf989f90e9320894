/*
 * Displays Rescue records in a RecyclerView, one row per record showing its city and phone number.
 * Each row is inflated from the layout id passed to the constructor and wrapped in a
 * RecyclerHolder that finds its two text views once. bindItemView then casts the holder back and
 * copies the record's values in, so the layout must contain both view ids.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Rescue;

import java.util.List;

public class RescueRecyclerAdapter extends BaseRecyclerAdapter<Rescue> {

    private Context mContext;
    private int mItemLayoutId;


    public RescueRecyclerAdapter(Context context, @LayoutRes int itemLayoutId, List<Rescue> mData) {
        super(itemLayoutId, mData);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from parent while the
        // RecyclerView attaches the view itself later.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Rescue model, int position) {
        super.bindCustomerViewHolder(holder, model, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Rescue model, int position) {
        super.bindItemView(holder, model, position);
        // createCustomerViewHolder only builds RecyclerHolder; a holder of any other class would
        // throw ClassCastException at this cast.
        RecyclerHolder h = (RecyclerHolder)holder;
        h.tvTitle.setText(model.getCity());
        h.tvPhone.setText(model.getPhone());
    }

    //自定义 holder 继承RecyclerView.ViewHolder
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvPhone;
        private TextView tvTitle;


        public RecyclerHolder(View itemView) {
            super(itemView);
            tvPhone = itemView.findViewById(R.id.tv_item_rescue_phone);
            tvTitle = itemView.findViewById(R.id.tv_item_rescue_name);

        }


    }

}
