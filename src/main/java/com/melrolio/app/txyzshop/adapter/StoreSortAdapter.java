/*
 * Shows store categories as a list, one text row per category name, and reuses rows through a
 * holder kept in each view's tag. setData swaps the backing list and asks the attached view to
 * redraw.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.StoreCategory;

import java.util.List;

public class StoreSortAdapter extends BaseAdapter {
    public List<StoreCategory.DataBean> data;
    private Context context;
    private LayoutInflater inflater;

    public StoreSortAdapter(List<StoreCategory.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }
    /**
     * The list is replaced by reference, not merged; notifyDataSetChanged makes the view call
     * getCount and getView again.
     */
    public void setData(List<StoreCategory.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public StoreCategory.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VH vh=null;
        if (view==null){
            vh=new VH();
            // A row is inflated only when no recycled view is offered. Recycled rows keep their
            // holder in the tag, so findViewById runs once per row.
            view=inflater.inflate(R.layout.store_sort_item,null);
            vh.tv=(TextView)view.findViewById(R.id.store_sort_item_tv);
            view.setTag(vh);
        }else {
            vh=(VH)view.getTag();
        }
        vh.tv.setText(data.get(i).getStore_cat_name());
        return view;
    }
    class VH{
        TextView tv;
    }
}
