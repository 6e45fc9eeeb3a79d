/*
 * Fills a ListView with saved invoice titles, one row per ReceiptModel.DataBean showing its title.
 * Each row view is inflated once with its radio button hidden, then recycled through a ViewHolder
 * tag, so only the text changes on reuse.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.ReceiptModel;

import java.util.List;

/**
 * 已保存的发票抬头列表，每行显示抬头名称
 */
public class ReceiptAdapter extends BaseAdapter {

    /**
     * Held as given; a null list shows zero rows.
     */
    private List<ReceiptModel.DataBean> list;
    private LayoutInflater inflater;

    class ViewHolder {
        TextView tv;
    }

    public ReceiptAdapter(List<ReceiptModel.DataBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ReceiptModel.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and lookup happen only for a new row view; a recycled view already carries its
        // holder and a hidden radio button.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_receipt, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.text_view);
            // 这里只是选择列表，不需要单选按钮
            convertView.findViewById(R.id.radio_button).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, because a recycled row still shows the previous row's title.
        holder.tv.setText(list.get(position).getTitle());
        return convertView;
    }
}
