/*
 * Renders Warehouse records in a RecyclerView, one row per warehouse with title, area, address,
 * view count and a title image. Rows are inflated from the constructor's layout id into a
 * RecyclerHolder that finds its five views once. bindItemView casts the holder back and fills
 * every view each time, since holders are reused across rows. An empty area falls back to a fixed
 * text, and the image view is forced visible before its load starts.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Warehouse;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class WarehouseRecyclerAdapter extends BaseRecyclerAdapter<Warehouse>{
    private Context mContext;
    private int mItemLayoutId;


    private int index = 0;
    public void setIndex(int index){
        this.index = index;

    }



    public WarehouseRecyclerAdapter(Context context, @LayoutRes int itemLayoutId, List<Warehouse> mData) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Warehouse model, int position) {
        super.bindCustomerViewHolder(holder, model, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Warehouse model, int position) {
        super.bindItemView(holder, model, position);
        RecyclerHolder h = (RecyclerHolder)holder;
        h.tvTitle.setText(model.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so either one shows 1000平 instead of a
        // blank. Any other value, for example "500平", is shown unchanged.
        if (TextUtils.isEmpty(model.getArea())) {
            h.tvArea.setText("1000平");
        }else {
            h.tvArea.setText(model.getArea());
        }

        h.tvAddress.setText(model.getAddress1());
        // Concatenating with 浏览 turns the count into a string, so a count of 12 shows as 12浏览 and
        // setText never receives a bare int.
        h.tvNum.setText(model.getNum() + "浏览");
        // Reset on every bind so a recycled row shows its image whatever visibility it had before.
        h.iv.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(model.getTitleImage()).start(h.iv);
    }

    //自定义 holder 继承RecyclerView.ViewHolder
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvArea;
        private TextView tvAddress;
        private TextView tvNum;
        private ImageView iv;


        public RecyclerHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_warehouse_title);
            tvArea = itemView.findViewById(R.id.tv_item_warehouse_area);
            tvAddress = itemView.findViewById(R.id.tv_item_warehouse_address);
            tvNum = itemView.findViewById(R.id.tv_item_warehouse_num);
            iv = itemView.findViewById(R.id.iv_item_warehouse);

        }


    }
}
