/*
 * Base ViewHolder that makes the whole item view a click target and reports clicks with the
 * holder's position to a ClickListener. BaseAdapter installs that listener and maps the position
 * to a list item. ViewInjector binds the holder's fields from the item view during construction.
 */
package com.privetia.basemodule.application;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetia.basemodule.util.ViewInjector;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
	
    protected ClickListener listener = null;

    public BaseViewHolder(View itemView) {
        super(itemView);
        getClass().getSimpleName();
        itemView.setOnClickListener(this);
        // Injection runs inside this constructor, before any subclass constructor body.
        ViewInjector.inject(this, itemView);
    }
    
    public void setOnItemClickListener(ClickListener listener) {
        this.listener = listener;
    }
    
    /**
     * 抽象方法绑定数据
     */
    public abstract void bind(T model, int pos);
    
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position is used by BaseAdapter as an index into its data list.
            listener.onItemClick(v, getPosition());
        }
    }
    
    public interface ClickListener {
        void onItemClick(View v, int position);

        void onItemChildClick(View view, int position, int id);
    }
}
