/*
 * Turns CityModel.City items into RecyclerView rows that show only the city's name. It overrides
 * the BaseRecyclerAdapter hooks to inflate the given item layout, keep its single TextView in a
 * holder and set that view's text from getName on each bind.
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
import com.valvaria.sjkp.business.model.CityModel;

import java.util.List;

public class CityRecyclerAdapter extends BaseRecyclerAdapter<CityModel.City> {
    private Context mContext;
    private int mItemLayoutId;

    public CityRecyclerAdapter(Context context, int itemLayoutId, List<CityModel.City> list) {
        super(itemLayoutId, list);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; the RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, CityModel.City data, int position) {
        super.bindCustomerViewHolder(holder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, final CityModel.City data, int position) {
        super.bindItemView(holder, data, position);
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        // The name is set again on every bind, replacing whatever a recycled row showed before.
        recyclerHolder.tvTitle.setText(data.getName());

    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public RecyclerHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so repeat binds reuse the cached view.
            tvTitle = itemView.findViewById(R.id.tv_item_city);
        }
    }
}
