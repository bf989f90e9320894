/*
 * Turns Cargo records into RecyclerView rows showing route, needed car, distance and cargo text.
 * It overrides the BaseRecyclerAdapter hooks: createCustomerViewHolder inflates the given item
 * layout and caches the row's text views in a RecyclerHolder. bindItemView then copies four string
 * fields of one Cargo into those views. No image is loaded for these rows.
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
import com.valvaria.sjkp.business.model.Cargo;

import java.util.List;

public class CargoRecyclerAdapter extends BaseRecyclerAdapter<Cargo> {
    private Context mContext;
    private int mItemLayoutId;

    public CargoRecyclerAdapter(Context context, int itemLayoutId, List<Cargo> list) {
        super(itemLayoutId, list);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Cargo data, int position) {
        // Adds nothing and only defers to the base class.
        super.bindCustomerViewHolder(holder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, final Cargo data, int position) {
        super.bindItemView(holder, data, position);
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        // Every text is set on each bind, so a recycled row never keeps the previous item's
        // values.
        recyclerHolder.tvRoute.setText(data.getRoute());
        recyclerHolder.tvNeed.setText(data.getNeedCar());
        recyclerHolder.tvDistance.setText(data.getDistance());
        recyclerHolder.tvCargo.setText(data.getCargo());

    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        /**
         * findViewById returns null for an id the layout lacks, so the item layout needs all four
         * ids for bindItemView to work.
         */
        private TextView tvRoute, tvNeed, tvDistance, tvCargo;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvRoute = itemView.findViewById(R.id.tv_item_cargo_route);
            tvNeed = itemView.findViewById(R.id.tv_item_cargo_need);
            tvDistance = itemView.findViewById(R.id.tv_item_cargo_distance);
            tvCargo = itemView.findViewById(R.id.tv_item_cargo);
        }
    }
}
