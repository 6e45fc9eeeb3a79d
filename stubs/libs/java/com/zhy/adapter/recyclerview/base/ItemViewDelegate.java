// Stand-in for the base-rvadapter library: one item type of a MultiItemTypeAdapter, its layout and its binding.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
