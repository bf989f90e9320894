/*
 * Turns a list of Car records into RecyclerView rows, each with an image, a route and a car type.
 * It overrides the hooks of BaseRecyclerAdapter, which receives the layout id and the list.
 * createCustomerViewHolder inflates the item layout and caches its views in a RecyclerHolder.
 * bindItemView then fills those views from one Car, loading the image through ImageLoader with
 * rounded corners.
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
import com.valvaria.sjkp.baseui.utils.DensityUtil;
import com.valvaria.sjkp.business.model.Car;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class CarRecyclerAdapter extends BaseRecyclerAdapter<Car> {
    private Context mContext;
    /**
     * The row layout inflated for every item; the same id also goes to the base constructor.
     */
    private int mItemLayoutId;

    public CarRecyclerAdapter(Context context, int itemLayoutId, List<Car> list) {
        super(itemLayoutId, list);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout's parameters are resolved against it.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Car data, int position) {
        // Adds nothing and only defers to the base class.
        super.bindCustomerViewHolder(holder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, final Car data, int position) {
        super.bindItemView(holder, data, position);
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        ImageLoader.getInstance().loadImage(data.getImage())
                .imageRadius(DensityUtil.dip2px(mContext, 6))
                .start(recyclerHolder.iv);
        recyclerHolder.tvRoute.setText(data.getRoute());
        recyclerHolder.tvTitle.setText(data.getCarType());

    }


    /**
     * Looks up the three child views once, when the holder is created, so binding a recycled row
     * does not search its layout again.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvRoute;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvRoute = itemView.findViewById(R.id.tv_item_car_route);
            tvTitle = itemView.findViewById(R.id.tv_item_car_type);
            iv = itemView.findViewById(R.id.iv_item_car);
        }
    }
}
