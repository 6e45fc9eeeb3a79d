/*
 * Backs the left-hand category list, one row per top-level entry of Sorts.getData(), and
 * highlights a single selected row. setSelection stores the chosen position and asks the list to
 * redraw. getView then compares each row with that position to pick either the focused or the
 * normal background and text colour.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Sorts;

import java.util.List;

public class SortsLeftAdapter extends BaseAdapter {

    private List<Sorts.DataBean> list;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. It starts at 0, so the first category shows as selected before
     * any setSelection call.
     */
    private int currentIndex = 0;

    private Context context;

    class ViewHolder {
        TextView tv;
    }

    public SortsLeftAdapter(Sorts sorts, Context context) {
        // Only the data list of the Sorts object is kept, by reference. Later changes to that list
        // show on the next redraw.
        this.list = sorts.getData();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return list.size();

    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }



    // 左侧分类列表项，选中项高亮
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View v = null;

        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.sorts_frag_left_item, null);
            holder.tv = (TextView) v.findViewById(R.id.sorts_left_item_tv);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }
        holder.tv.setText(list.get(position).getName());
        // Both branches set the background and the text colour, because a recycled row may
        // previously have been the highlighted one.
        if (position == currentIndex) {
            v.setBackgroundResource(R.drawable.category_left_bg_focus);
            Resources resource = v.getResources();
            holder.tv.setTextColor(resource.getColor(R.color.category_left_red_font));
        } else {
            v.setBackgroundResource(R.drawable.category_left_bg_normal);
            Resources resource = v.getResources();
            holder.tv.setTextColor(resource.getColor(R.color.category_left_dark_font));
        }

        return v;
    }

    public void setSelection(int position) {

        // There is no range check. A position outside the list simply leaves every row
        // unhighlighted after the redraw.
        currentIndex = position;

        notifyDataSetChanged();

    }
}
