/*
 * Binds news entries from the nested NewModel response bean into RecyclerView rows. Each row shows
 * the publish date, title and source, plus the first image URL when the entry has one. Row views
 * are inflated from the constructor's layout id, and RecyclerHolder caches the three text views
 * and the image view. bindItemView casts the holder back and fills them.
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
import com.valvaria.sjkp.business.model.NewModel;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class NewsRecyclerAdapter extends BaseRecyclerAdapter<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> {

    private Context mContext;
    private int mItemLayoutId;

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Starts at 0 and changes only through setIndex.
     */
    private int index = 0;

    public NewsRecyclerAdapter(Context context, int itemLayoutId,
                               List<NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean> inputs) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean input, int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean input, int pos) {
        super.bindItemView(holder, input, pos);
        // The cast only works for holders made by createCustomerViewHolder here.
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        recyclerHolder.tvTime.setText(input.getPubDate());
        recyclerHolder.tvTitle.setText(input.getTitle());
        // The view held in tvScore shows the entry's source string.
        recyclerHolder.tvScore.setText(input.getSource());
        // getImageurls must not be null, because size() is called on it. Only element 0 is loaded,
        // so an entry with three URLs still shows just the first.
        if (input.getImageurls().size() > 0) {
            recyclerHolder.iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(input.getImageurls().get(0).getUrl())
                    .start(recyclerHolder.iv);
        } else {
            // Hiding the view in the else branch stops a recycled holder from keeping the image of
            // a previous entry.
            recyclerHolder.iv.setVisibility(View.GONE);
        }

    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime, tvScore;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_news_title);
            tvTime = itemView.findViewById(R.id.tv_item_news_time);
            tvScore = itemView.findViewById(R.id.tv_item_news_score);
            // All four ids must exist in the item layout, or binding calls methods on null views.
            iv = itemView.findViewById(R.id.iv_item_news);
        }
    }
}
