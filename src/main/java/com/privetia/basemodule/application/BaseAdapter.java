/*
 * Adapts a list to a RecyclerView, with each subclass supplying a layout per viewType and a
 * matching holder. onCreateViewHolder inflates that layout, builds the holder and gives it a click
 * forwarder that turns the holder's position into the list item for the ItemListener.
 * onBindViewHolder passes the item at each position to the holder's bind. setData only swaps the
 * list reference and makes no notify call.
 */
package com.privetia.basemodule.application;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private BaseViewHolder<T> viewHolder;
    /**
     * The raw ItemListener type means the item passed to onItemClick is not type-checked against
     * T.
     */
    protected ItemListener listener = null;
    protected List<T> data;

    public BaseAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 抽象方法获取布局Id
     *
     * @param viewType viewType
     * @return id
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 抽象方法创建ViewHolder
     *
     * @param v        view
     * @param viewType type
     * @return
     */
    public abstract BaseViewHolder<T> newViewHolder(View v, int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        viewHolder = newViewHolder(view, viewType);
        viewHolder.setOnItemClickListener(new BaseViewHolder.ClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicks are dropped when the list is empty or no listener is set; the position
                // comes from the holder.
                if (listener != null && data.size() > 0) {
                    // viewType is the value captured when this holder was created, so the listener
                    // learns which layout was clicked.
                    listener.onItemClick(v, viewType, data.get(position), position);
                }
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {
                if (listener != null) {
                    listener.onItemChildClick(view, position, id);
                }
            }
        });
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<T> holder, final int position) {
        //data中的数据具体怎么解析由子类自己去实现
        holder.bind(data.get(position), position);
    }


    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here, while getItem returns null for it.
        return data.size();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public T getItem(int position) {
        // Only a null list is handled; a position outside the list still throws
        // IndexOutOfBoundsException from the list.
        return data == null ? null : data.get(position);
    }

    public interface ItemListener<T> {

         void onItemClick(View view, int viewType, T data, int position);

         void onItemChildClick(View view, int position, int id);
    }
}
