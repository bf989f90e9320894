/*
 * Shows SiteMode records in a RecyclerView, one row per site with its title, address, price and a
 * title image. Rows are inflated from the constructor's layout id and wrapped in a RecyclerHolder
 * that finds the four views once. bindItemView casts the holder back, sets the three texts and
 * then starts the image load through ImageLoader's shared instance. Every row layout must provide
 * tv_item_title, tv_item_address, tv_item_price and iv_item.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.SiteMode;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class SiteRecyclerAdapter extends BaseRecyclerAdapter<SiteMode> {
    private Context mContext;
    private int mItemLayoutId;


    public SiteRecyclerAdapter(Context context, @LayoutRes int itemLayoutId, List<SiteMode> mData) {
        super(itemLayoutId, mData);
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, SiteMode model, int position) {
        super.bindCustomerViewHolder(holder, model, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, SiteMode model, int position) {
        super.bindItemView(holder, model, position);
        RecyclerHolder h = (RecyclerHolder)holder;
        h.tvAddress.setText(model.getAddress());
        h.tvPrice.setText(model.getPrice());
        h.tvTitle.setText(model.getTitle());
        // Unlike the route list, no error() image is given here. The load is restarted on every
        // bind, so a recycled row is pointed at this site's image.
        ImageLoader.getInstance().loadImage(model.getTitleImg()).start(h.iv);
    }

    //自定义 holder 继承RecyclerView.ViewHolder
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvAddress;
        private TextView tvPrice;
        private TextView tvTitle;
        private ImageView iv;


        public RecyclerHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_item_address);
            tvPrice = itemView.findViewById(R.id.tv_item_price);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            iv = itemView.findViewById(R.id.iv_item);

        }


    }
}
