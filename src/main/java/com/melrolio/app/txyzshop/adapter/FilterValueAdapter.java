/*
 * Shows the values of one goods filter in a list view, one row holding each value's name. Rows are
 * recycled through a holder kept in the view tag. The list passed in is read directly on every
 * call.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.GoodsFilterValue;

import java.util.List;

public class FilterValueAdapter extends BaseAdapter {

    private Activity context;
    private List<GoodsFilterValue> filterValueList;

    public FilterValueAdapter(Activity context, List<GoodsFilterValue> filterValueList) {
        this.context = context;
        this.filterValueList = filterValueList;
    }

    @Override
    public int getCount() {
        // Unlike FilterAdapter there is no null check here, so the list given to the constructor
        // must not be null.
        return filterValueList.size();
    }

    @Override
    public GoodsFilterValue getItem(int position) {
        return filterValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag; only a new row is inflated and
        // bound.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView=context.getLayoutInflater().inflate(R.layout.item_goods_filter_value,null,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        GoodsFilterValue goodsFilterValue=getItem(position);
        viewHolder.filterName_tv.setText(goodsFilterValue.getName());

        return convertView;
    }



    static class ViewHolder {
        @BindView(R.id.filterName_tv)
        TextView filterName_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
