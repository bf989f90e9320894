/*
 * Turns Comment records into RecyclerView rows showing the comment text and an avatar.
 * bindItemView chooses the avatar source per row. A string containing "http" is loaded through
 * ImageLoader with a 24 dp corner radius, and the bundled icon is used if that load fails. Any
 * other value shows the bundled icon directly. Holders cache the text and image views, found once
 * when the row is inflated.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.baseui.utils.DensityUtil;
import com.valvaria.sjkp.business.model.Comment;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class CommentRecyclerAdapter extends BaseRecyclerAdapter<Comment> {
    private Context mContext;
    private int mItemLayoutId;

    public CommentRecyclerAdapter(Context context, int itemLayoutId, List<Comment> list) {
        super(itemLayoutId, list);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row, and the parent only supplies
        // layout parameters.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Comment data, int position) {
        // Adds nothing and only defers to the base class.
        super.bindCustomerViewHolder(holder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, final Comment data, int position) {
        super.bindItemView(holder, data, position);
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        recyclerHolder.tvContent.setText(data.getComment());
        // An empty, null or non-web avatar shows the default icon.
        if (TextUtils.isEmpty(data.getAvatar()) || !data.getAvatar().contains("http")) {
            ImageLoader.getInstance().loadImage(R.mipmap.icon_avatar).start(recyclerHolder.iv);
        } else {
            // Even a string that contains "http" can fail to load, so error() falls back to the
            // same default icon.
            ImageLoader.getInstance().loadImage(data.getAvatar())
                    .error(R.mipmap.icon_avatar)
                    .imageRadius(DensityUtil.dip2px(mContext, 24))
                    .start(recyclerHolder.iv);
        }
    }


    /**
     * Caches the content and avatar views so each bind reuses them.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_item_comment_content);
            iv = itemView.findViewById(R.id.iv_item_comment_avatar);
        }
    }
}
