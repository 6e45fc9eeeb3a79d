/*
 * Lists goods filters in a list view, one row per filter, showing the filter's name and its
 * selected value. A row whose filter has no selected value shows a fixed label in the light
 * colour. Otherwise the row shows the chosen value's name in red. The adapter keeps a reference to
 * the caller's list, so changes to it appear once the list is refreshed.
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
import com.melrolio.app.txyzshop.model.GoodsFilter;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

    private Activity context;
    private List<GoodsFilter> filterList;

    public FilterAdapter(Activity context, List<GoodsFilter> filterList) {
        this.context = context;
        this.filterList = filterList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so nothing is drawn instead of failing.
        if(filterList==null){
            return 0;
        }else{
            return filterList.size();
        }

    }

    @Override
    public GoodsFilter getItem(int position) {
        return filterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated through the activity's inflater without attaching to a parent; the list
            // view attaches the returned row itself.
            convertView=context.getLayoutInflater().inflate(R.layout.item_goods_filter,null,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        final GoodsFilter goodsFilter=getItem(position);
        viewHolder.specName_tv.setText(goodsFilter.getName());
        // Colour and text are both set in each branch because a recycled row may still carry the
        // other state's colour.
        if(goodsFilter.getSelectedValue()==null){
            viewHolder.specValue_tv.setTextColor(context.getResources().getColor(R.color.light));
            viewHolder.specValue_tv.setText("全部");
        }else{
            viewHolder.specValue_tv.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.specValue_tv.setText(goodsFilter.getSelectedValue().getName());
        }
        return convertView;
    }



    static class ViewHolder {
        @BindView(R.id.specName_tv)
        TextView specName_tv;
        @BindView(R.id.specValue_tv)
        TextView specValue_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
