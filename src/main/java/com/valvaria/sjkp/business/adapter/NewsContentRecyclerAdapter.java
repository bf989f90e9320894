/*
 * Renders a news article as a list of content blocks. Every row shows the block's text, and rows
 * whose type is 2 also show an image loaded from the block's path. Each row view is inflated from
 * the constructor's layout id, and RecyclerHolder caches the text and image views. bindItemView
 * fills those views and switches the image view's visibility.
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
import com.valvaria.sjkp.business.model.NewDetailModel;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class NewsContentRecyclerAdapter extends BaseRecyclerAdapter<NewDetailModel> {

    private Context mContext;
    private int mItemLayoutId;

    public NewsContentRecyclerAdapter(Context context, int itemLayoutId, List<NewDetailModel> inputs) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, NewDetailModel input,
                                          int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, NewDetailModel input, int pos) {
        super.bindItemView(holder, input, pos);
        // The cast only works for holders created by createCustomerViewHolder in this adapter.
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        // The eight leading spaces indent the first line of each block. If the content is null,
        // string concatenation prints "null" after the spaces.
        recyclerHolder.tvContent.setText("        " + input.getContent());
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a text-only block that reuses a holder from an image block would still show the
        // old picture.
        if (input.getType() == 2) {
            recyclerHolder.ivContent.setVisibility(View.VISIBLE);
            // Only type 2 uses getPath, and any other type value hides the image.
            ImageLoader.getInstance().loadImage(input.getPath())
                    .start(recyclerHolder.ivContent);
        } else {
            recyclerHolder.ivContent.setVisibility(View.GONE);
        }

    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivContent;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivContent = itemView.findViewById(R.id.iv_content);
        }
    }
}
