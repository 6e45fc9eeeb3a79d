/*
 * Feeds a list view with the bonus entries held in a Bonus object and totals the value of the
 * entries marked as chosen. getView fills a recycled row from a Bonus.DataBean. On a row tap it
 * reports the entry and the opposite of its current checkbox state to the supplied listener. The
 * adapter does not change that state itself, so the listener must update the entry's flag and
 * refresh the list for the checkbox to follow. getTypeMoney reads the same data list, so its total
 * reflects whatever flags the listener has set.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Bonus;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

public class ConfirmOrderBounsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * getCount, getItem, getView and getTypeMoney all read bonusList.getData() on each call, so
     * neither the Bonus nor its data list may be null.
     */
    public Bonus bonusList;
    private onClickListener listener;

    public ConfirmOrderBounsAdapter(Context context, Bonus bonusList, onClickListener listener) {
        this.context = context;
        this.bonusList = bonusList;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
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

        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Only a new row is inflated and bound; the holder is stored in the tag so a recycled
            // row skips the view lookups.
            convertView = inflater.inflate(R.layout.order_bouns_item_1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        Bonus.DataBean dataBean = bonusList.getData().get(position);

        final ViewHolder localViewHolder = viewHolder;
        viewHolder.select_cd.setChecked(dataBean.isCheck());
        viewHolder.store_name.setText(dataBean.getStore_name());
        // %.0f rounds to a whole number, e.g. 9.5 becomes "10" and 12.4 becomes "12"; the minimum
        // amount label on the next line uses the same rounding.
        viewHolder.money_tv.setText(String.format("%.0f",dataBean.getType_money()));
        viewHolder.mimAmount_tv.setText(String.format("满%.0f元可用",dataBean.getMin_goods_amount()));
        viewHolder.date_tv.setText(AndroidUtils.toString(dataBean.getUse_start_date(),"yyyy.MM.dd")+" - "+AndroidUtils.toString(dataBean.getUse_end_date(),"yyyy.MM.dd"));


        // A new listener is set on every bind, so a recycled row reports the position it now
        // shows, not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onClick(getItem(position),!localViewHolder.select_cd.isChecked());

            }
        });

        return convertView;
    }


    public interface onClickListener {
        void onClick(Bonus.DataBean bonus, boolean isChecked);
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
        @BindView(R.id.select_cb)
        CheckBox select_cd;
        @BindView(R.id.store_name)
        TextView store_name;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sums type_money over checked entries only, e.g. checked 5 and 10 with an unchecked 20 gives
     * 15; no checked entries gives 0.
     */
    public double getTypeMoney() {
        double bounstTotal = 0;
        for (Bonus.DataBean bonus : bonusList.getData()) {
            if(bonus.isCheck()){
                bounstTotal = bounstTotal +bonus.getType_money();
            }
        }
        return bounstTotal;
    }
}
