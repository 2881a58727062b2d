/*
 * Binds a list to a RecyclerView. The framework's onCreateViewHolder hands off to the subclass's
 * three-argument overload, giving it an inflater built from the parent. Each bind passes the row's
 * item, the adapter's context and its fixed flag to the holder's updateWith. The list is held by
 * reference: setData swaps it whole, while addItem appends to it in place.
 */
package com.veldeVan.liRen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows a list with one holder type. Each row is filled by the holder's updateWith, which also gets
 * the adapter's context and flag (false unless the constructor is given one).
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.ViewHolder<T>>
        extends RecyclerView.Adapter<VH> {

    /**
     * This is the caller's own list, not a copy. addItem writes into it, so an unmodifiable list
     * given here makes addItem throw.
     */
    private List<T> data;
    private final Context context;
    private final boolean flag;

    public BaseRecyclerAdapter(List<T> data, Context context) {
        this(data, context, false);
    }

    public BaseRecyclerAdapter(List<T> data, Context context, boolean flag) {
        this.data = data;
        this.context = context;
        this.flag = flag;
    }

    public abstract VH onCreateViewHolder(int type, ViewGroup parent, LayoutInflater inflater);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so rows are inflated with the parent's
        // theme.
        return onCreateViewHolder(viewType, parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.updateWith(data.get(position), context, flag);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        // Every row is rebound, because nothing is known about how the new list relates to the old
        // one.
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        data.add(item);
        // This is the index of the appended item. With 3 items before the add, the new one lands
        // at index 2, and only that row is animated in.
        notifyItemInserted(data.size() - 1);
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void updateWith(T src, Context context, boolean flag);

        public void updateWith(T src, Context context) {
            updateWith(src, context, false);
        }
    }
}
