/*
 * Lists Route records in a RecyclerView, one row per route with an avatar image, the route text
 * and the company name. createCustomerViewHolder inflates the constructor's layout and wraps it in
 * a RecyclerHolder that caches the three views. bindItemView casts the holder back, starts the
 * avatar load through the shared ImageLoader instance and sets both texts. The layout must hold
 * all three ids, or findViewById returns null and binding fails.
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
import com.valvaria.sjkp.business.model.Route;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class RouteRecyclerAdapter extends BaseRecyclerAdapter<Route> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context mContext;
    private int mItemLayoutId;


    public RouteRecyclerAdapter(Context context, @LayoutRes int itemLayoutId, List<Route> mData) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Route model, int position) {
        super.bindCustomerViewHolder(holder, model, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Route model, int position) {
        super.bindItemView(holder, model, position);
        RecyclerHolder h = (RecyclerHolder)holder;
        // A new load is started on every bind, so a reused ImageView is pointed at this route's
        // avatar. R.mipmap.icon_avatar is passed through error() here, which the site and
        // warehouse lists do not do.
        ImageLoader.getInstance().loadImage(model.getAvatar()).error(R.mipmap.icon_avatar).start(h.iv);
        h.tvRoute.setText(model.getRoute());
        h.tvCompany.setText(model.getCompany());
    }

    //自定义 holder 继承RecyclerView.ViewHolder
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvRoute;
        private TextView tvCompany;
        private ImageView iv;


        public RecyclerHolder(View itemView) {
            super(itemView);
            tvRoute = itemView.findViewById(R.id.tv_item_route);
            tvCompany = itemView.findViewById(R.id.tv_item_route_company);
            iv = itemView.findViewById(R.id.iv_item_route_avatar);

        }


    }

}
