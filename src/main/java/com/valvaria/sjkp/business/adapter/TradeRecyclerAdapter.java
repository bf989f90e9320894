/*
 * Presents Trade records in a RecyclerView, one row per trade with name, address, time and a
 * buyer/seller tag. Each row is inflated from the constructor's layout id into a RecyclerHolder
 * that finds its views once. bindItemView casts the holder back and fills them. The tag's text and
 * background both depend on isSeller().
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
import com.valvaria.sjkp.business.model.Trade;

import java.util.List;

public class TradeRecyclerAdapter extends BaseRecyclerAdapter<Trade> {
    private Context mContext;
    private int mItemLayoutId;


    public TradeRecyclerAdapter(Context context, @LayoutRes int itemLayoutId, List<Trade> mData) {
        super(itemLayoutId, mData);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Trade model, int position) {
        super.bindCustomerViewHolder(holder, model, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Trade model, int position) {
        super.bindItemView(holder, model, position);
        RecyclerHolder h = (RecyclerHolder)holder;
        h.tvName.setText(model.getName());
        h.tvAddress.setText(model.getAddress());
        // Both branches set the text and the background together. Holders are reused across rows,
        // so setting only one would let a seller row's bg_shape_red carry over to a buyer row. For
        // example, isSeller() true gives 卖家 on bg_shape_red, and false gives 买家 on bg_shape_green.
        if (model.isSeller()) {
            h.tvType.setText("卖家");
            h.tvType.setBackgroundResource(R.drawable.bg_shape_red);
        }else {
            h.tvType.setText("买家");
            h.tvType.setBackgroundResource(R.drawable.bg_shape_green);
        }
        h.tvTime.setText(model.getTime());
    }

    //自定义 holder 继承RecyclerView.ViewHolder
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvType;
        private TextView tvTime;


        private TextView tvContent;

        /**
         * Looks up four views by id, so the layout must contain all four of these ids.
         */
        public RecyclerHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_trade_name);
            tvAddress = itemView.findViewById(R.id.tv_item_trade_address);
            tvType = itemView.findViewById(R.id.tv_item_trade_type);
            tvTime = itemView.findViewById(R.id.tv_item_trade_time);

        }


    }

}
