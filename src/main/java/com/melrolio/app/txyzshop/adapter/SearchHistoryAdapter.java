/*
 * Shows search-history keywords in a list, one string per row, in the hotkey_item layout. Each row
 * view is inflated once and keeps its TextView in a ViewHolder tag, so a recycled view only has
 * its text replaced.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;

import java.util.List;

/**
 * 搜索历史列表，每行一个关键词
 */
public class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Held as given, so the caller's later changes appear after notifyDataSetChanged.
     */
    private List<String> list;
    private LayoutInflater inflater;

    class ViewHolder {
        TextView tv;
    }

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when keywords are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row view is inflated and looked up; a recycled one reuses its holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.hotkey_item, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.keyword);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set every time, because a recycled row still holds the previous keyword.
        holder.tv.setText(list.get(position));
        return convertView;
    }
}
