/*
 * Shows Circle posts in RecyclerView rows with the author's name, sign line, text, a rounded
 * avatar and a content image, plus a report button. Row views are inflated from the constructor's
 * layout id, and RecyclerHolder caches the six views. bindItemView fills them and wires the report
 * button to the optional OnReportListener stored on the adapter. The listener can be set before or
 * after binding, because the click handler reads the field only when it is clicked.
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
import com.valvaria.sjkp.business.model.Circle;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class ReleaseRecyclerAdapter extends BaseRecyclerAdapter<Circle> {

    private Context mContext;
    private int mItemLayoutId;

    /**
     * Null until setOnReportListener is called, and it can be replaced or set back to null at any
     * time.
     */
    private OnReportListener onReportListener;

    public ReleaseRecyclerAdapter(Context context, int itemLayoutId, List<Circle> inputs) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Circle input,
                                          int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, Circle input, int pos) {
        super.bindItemView(holder, input, pos);
        // The cast only works for holders created by createCustomerViewHolder here.
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        recyclerHolder.tvUserName.setText(input.getUsername());
        recyclerHolder.tvUserInfo.setText(input.getSign());
        recyclerHolder.tvContent.setText(input.getContent());
        // The avatar uses a 24 dp corner radius converted to pixels, and icon_avatar is passed as
        // the error image for when the load fails.
        ImageLoader.getInstance().loadImage(input.getAvatar())
                .imageRadius(DensityUtil.dip2px(mContext, 24))
                .error(R.mipmap.icon_avatar)
                .start(recyclerHolder.ivAvatar);
        // The content image is loaded with no radius and no error image.
        ImageLoader.getInstance().loadImage(input.getImage())
                .start(recyclerHolder.ivContent);
        // A new listener is attached on each bind, replacing the one left on a recycled holder.
        // The null check runs at click time, so a click with no listener set does nothing.
        recyclerHolder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportListener != null) {
                    onReportListener.onReport();
                }
            }
        });
    }

    public void setOnReportListener(OnReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    /**
     * onReport takes no arguments, so neither the post nor its position is passed to the receiver.
     */
    public interface OnReportListener {
        void onReport();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar, ivContent;
        private TextView tvUserName, tvUserInfo, tvContent, tvReport;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tv_item_release_username);
            tvUserInfo = itemView.findViewById(R.id.tv_item_release_user_info);
            ivAvatar = itemView.findViewById(R.id.iv_item_release_avatar);
            ivContent = itemView.findViewById(R.id.iv_item_release_content);
            tvContent = itemView.findViewById(R.id.tv_item_release_content);
            // All six ids must exist in the item layout, or binding calls methods on null views.
            tvReport = itemView.findViewById(R.id.tv_item_release_report);
        }
    }
}
