/*
 * Feeds an AdapterView with one row per coupon in a Bonus result. Each row shows the store name
 * passed in, the coupon value, its minimum spend and its validity range. It also picks a usable or
 * disabled background by comparing the current time with that range. Rows are recycled: a new row
 * is inflated and its ViewHolder stored as the view tag only when no convertView is supplied.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Bonus;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.Date;

/**
 * 结账选择优惠券适配器
 */
public class CheckoutBonusAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Source of every row; getCount and getItem read its current data list on each call.
     */
    public Bonus bonusList;
    private String name;

    public CheckoutBonusAdapter(Context context, Bonus bonusList, String name) {
        this.context = context;
        this.bonusList = bonusList;
        this.inflater = LayoutInflater.from(context);
        this.name = name;
    }

    @Override
    public int getCount() {
        return bonusList.getData().size();
    }

    @Override
    public Bonus.DataBean getItem(int position) {
        return bonusList.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_checkout_bonus, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Bonus.DataBean DataBean = getItem(position);

        // Every row shows the same store name that was given to the constructor.
        viewHolder.store_name.setText(name);
        // %.0f drops the decimals, rounding half up, so 9.5 prints as 10 and 9.4 as 9.
        viewHolder.money_tv.setText(String.format("%.0f", DataBean.getType_money()));
        viewHolder.mimAmount_tv.setText(String.format("满%.0f元可用", DataBean.getMin_goods_amount()));
        viewHolder.date_tv.setText(AndroidUtils.toString(DataBean.getUse_start_date(), "yyyy.MM.dd") + " - " + AndroidUtils.toString(DataBean.getUse_end_date(), "yyyy.MM.dd"));
        Date date = new Date();
        // use dates are in seconds
        if (DataBean.getUse_start_date() <= (date.getTime() / 1000) && DataBean.getUse_end_date() >= (date.getTime() / 1000)) {
            viewHolder.bonus_bg_disable.setVisibility(View.GONE);
            viewHolder.bonus_bg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bonus_bg_disable.setVisibility(View.VISIBLE);
            viewHolder.bonus_bg.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {

        @BindView(R.id.bonus_bg)
        RelativeLayout bonus_bg;

        @BindView(R.id.idddd)
        RelativeLayout bonus_bg_disable;

        @BindView(R.id.date_tv)
        TextView date_tv;

        @BindView(R.id.mimAmount_tv)
        TextView mimAmount_tv;

        @BindView(R.id.money_tv)
        TextView money_tv;

        @BindView(R.id.store_name)
        TextView store_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
