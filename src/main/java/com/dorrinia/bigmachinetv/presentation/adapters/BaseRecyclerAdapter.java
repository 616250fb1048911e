package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorrinia.bigmachinetv.presentation.adapters.viewholders.BaseViewHolder;

import java.util.List;

/**
 * Base adapter holding a list of models. Subclasses create the holders; binding hands each
 * holder the model at its position.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;
    /**
     * May be null; holders and subclasses that use it must be given one.
     */
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(OnItemClickListener onItemClickListener, List<T> data) {
        mOnItemClickListener = onItemClickListener;
        mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return doCreateViewHolder(parent, viewType);
    }

    protected abstract VH doCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.updateView(getModel(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getModel(int position) {
        return mData.get(position);
    }

    /**
     * The adapter's own list, not a copy, so changes to it change the adapter's data.
     */
    public List<T> getData() {
        return mData;
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
