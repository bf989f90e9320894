package com.valvaria.sjkp.baseui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;

import java.util.List;

/**
 * Base of the app's list adapters over one backing list. Subclasses create their holder and fill
 * it in bindItemView; a row tap goes to the listener set at that moment.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mList;
    private OnRcvItemClickListener<T> mOnItemClickListener;

    /**
     * The item layout is inflated by the subclass in createCustomerViewHolder.
     */
    public BaseRecyclerAdapter(int itemLayoutId, List<T> list) {
        mList = list;
    }

    protected abstract RecyclerView.ViewHolder createCustomerViewHolder(ViewGroup parent, int viewType);

    protected void bindCustomerViewHolder(RecyclerView.ViewHolder holder, T data, int position) {
    }

    protected void bindItemView(RecyclerView.ViewHolder holder, T data, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final T data = mList.get(position);
        // The listener is read at tap time, since callers set it after setAdapter.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, data, position);
            }
        });
        bindCustomerViewHolder(holder, data, position);
        bindItemView(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnRcvItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public List<T> getList() {
        return mList;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the rows, so the caller's list (or a subList view) is not kept.
     */
    public void appendToList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
