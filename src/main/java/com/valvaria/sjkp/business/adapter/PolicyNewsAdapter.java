/*
 * Binds PolicyNews items into RecyclerView rows that show a rounded image, a cleaned-up text line,
 * a fixed category label and the title. Row views are inflated from the constructor's layout id,
 * and RecyclerHolder caches the four views. bindItemView casts the holder back, starts the image
 * load through ImageLoader, then sets the three texts.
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
import com.valvaria.sjkp.business.model.PolicyNews;
import com.valvaria.sjkp.imageloader.ImageLoader;

import java.util.List;

public class PolicyNewsAdapter extends BaseRecyclerAdapter<PolicyNews> {

    private Context mContext;
    private int mItemLayoutId;

    public PolicyNewsAdapter(Context context, int itemLayoutId, List<PolicyNews> inputs) {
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
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, PolicyNews input,
                                          int position) {
        super.bindCustomerViewHolder(holder, input, position);


    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, PolicyNews input, int pos) {
        super.bindItemView(holder, input, pos);
        // The cast only works for holders created by createCustomerViewHolder in this adapter.
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        // The image corners use 6 dp converted to pixels for mContext's density, which is smaller
        // than the banner's 10 dp.
        ImageLoader.getInstance().loadImage(input.getImage())

                .imageRadius(DensityUtil.dip2px(mContext, 6)).start(recyclerHolder.iv);
        // getScore must not be null. Both fixed phrases are removed wherever they occur, then
        // every newline, then the outer whitespace. For example, a newline, a phrase, then "abc
        // \n" becomes "abc \n" after replace, "abc " after replaceAll and "abc" after trim.
        recyclerHolder.tvType.setText(input.getScore().replace("点击关键字阅读相关文章：", "")
                .replace("文章来源：", "")
                .replaceAll("\n", "")
                .trim()
        );
        // Every row shows the same fixed label, whatever the input holds.
        recyclerHolder.tvState.setText("行业政策");
        recyclerHolder.tvTitle.setText(input.getTitle());
    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvType, tvTitle, tvState;
        private ImageView iv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_item_type);
            tvTitle = itemView.findViewById(R.id.tv_item_name);
            tvState = itemView.findViewById(R.id.tv_item_state);
            // These ids must exist in the item layout, or binding hits null views.
            iv = itemView.findViewById(R.id.iv_item);
        }
    }
}
