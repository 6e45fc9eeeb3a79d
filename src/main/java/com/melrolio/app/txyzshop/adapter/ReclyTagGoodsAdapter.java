/*
 * Turns the multi-type RecyclerView adapter into a single-layout one. The constructor registers
 * one delegate that accepts every item for the given layout and passes binding on to the abstract
 * convert, which subclasses implement.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class ReclyTagGoodsAdapter<T> extends MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public ReclyTagGoodsAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Returning true for every item and position puts all rows on the single layout
                // given to the constructor.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                ReclyTagGoodsAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * The mDatas declared here hides the superclass field of the same name, so both are set to
     * keep them on the same list. No change is reported here, so refreshing the view after the
     * call is left to the caller.
     */
    public void setDatas(List<T> datas) {
        super.mDatas = datas;
        this.mDatas = datas;
    }
}
