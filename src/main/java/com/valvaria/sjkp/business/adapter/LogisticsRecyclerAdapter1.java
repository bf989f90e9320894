/*
 * Binds Logistics items into RecyclerView rows that show only a title, with a fixed phrase removed
 * from it. Each row view is inflated from the constructor's layout id, and RecyclerHolder caches
 * the single title view. bindItemView casts the holder back to RecyclerHolder to fill that view.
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
import com.valvaria.sjkp.business.model.Logistics;

import java.util.List;

public class LogisticsRecyclerAdapter1 extends BaseRecyclerAdapter<Logistics> {

    private Context mContext;
    private int mItemLayoutId;

    public LogisticsRecyclerAdapter1(Context context, int itemLayoutId, List<Logistics> inputs) {
        super(itemLayoutId, inputs);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Logistics input, int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Logistics input, int pos) {
        super.bindItemView(holder, input, pos);
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        // String.replace removes every occurrence of the phrase, not just the first, so a title of
        // "A", then the phrase, then "B" shows "AB". A null title would throw here.
        recyclerHolder.tvTitle.setText(input.getTitle().replace("电话", ""));
    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public RecyclerHolder(View itemView) {
            super(itemView);
            // Only the name id is looked up, so the layout needs just that view, and any other
            // views in it are left as inflated.
            tvTitle = itemView.findViewById(R.id.tv_item_logistics_name);
        }
    }
}
