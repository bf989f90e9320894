/*
 * Turns road-condition results into RecyclerView rows with a time, an info text and an optional
 * speak button. bindItemView removes three fixed bracketed phrases from the info text before
 * showing it. The speak button is visible only if an OnSpeakListener is set when the row binds,
 * and tapping it passes the cleaned text to that listener. setOnSpeakListener does not refresh
 * rows, so rows already on screen change only when they bind again.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.adapter.BaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Condition;

import java.util.List;

public class ConditionRecyclerAdapter extends BaseRecyclerAdapter<Condition.ShowapiResBodyBean.ResultBean> {
    private Context mContext;
    private int mItemLayoutId;

    public ConditionRecyclerAdapter(Context context, int itemLayoutId,
                                    List<Condition.ShowapiResBodyBean.ResultBean> list) {
        super(itemLayoutId, list);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, Condition
            .ShowapiResBodyBean.ResultBean data, int position) {
        super.bindCustomerViewHolder(holder, data, position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, final Condition.ShowapiResBodyBean
            .ResultBean data, int position) {
        super.bindItemView(holder, data, position);
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        // Each replace removes only exact matches, so a phrase that differs by even one character
        // stays in the text. The cleaned string is final so the click listener below can capture
        // it.
        final String info = data.getInfo()
                .replace("<b>（用微信公众号【车主指南】查路况，更快更准！）</b>", "")
                .replace("（在微信公众号【车主指南】回复【路况】，查路况更快更准！）",
                        "")
                .replace("（路况随时变化，在回复【路况】，查路况更快" +
                        "更准！）", "");
        recyclerHolder.tvInfo.setText(info);
        recyclerHolder.tvTime.setText(data.getTime());
        // This is checked at bind time, so setting a listener later shows the button only on rows
        // bound after that.
        if (mOnSpeakListener != null) {
            recyclerHolder.tvSpeak.setVisibility(View.VISIBLE);
            recyclerHolder.tvSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again on click because the listener can be set to null after the row
                    // was bound.
                    if (mOnSpeakListener != null) {
                        mOnSpeakListener.speak(info);
                    }
                }
            });
        } else {
            // GONE leaves no empty space, and it must be set explicitly because a recycled holder
            // may still be VISIBLE from an earlier bind.
            recyclerHolder.tvSpeak.setVisibility(View.GONE);
        }
    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tvTime, tvInfo, tvSpeak;

        public RecyclerHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvSpeak = itemView.findViewById(R.id.tv_speak);
        }
    }

    public void setOnSpeakListener(OnSpeakListener onSpeakListener) {
        mOnSpeakListener = onSpeakListener;
    }

    /**
     * Null until setOnSpeakListener is called, so speak buttons stay hidden by default.
     */
    private OnSpeakListener mOnSpeakListener;

    public interface OnSpeakListener {
        void speak(String info);
    }
}
