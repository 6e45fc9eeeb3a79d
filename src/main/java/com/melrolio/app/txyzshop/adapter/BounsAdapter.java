/*
 * Lists bonuses for checkout. Each row shows the amount and minimum spend rounded to whole
 * numbers, the store name and the date range. The public type field sets the mode. Only type 1 can
 * show a row without the disabled overlay, type 2 shows the used image and type 3 the datagone
 * image. A row click reports the bonus's type_id to the listener set through setOnBonusItemClick,
 * but only when the bind-time clock in seconds falls within the bonus's start and end dates.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Bouns;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.Date;
import java.util.List;

public class BounsAdapter extends BaseAdapter {

    private List<Bouns.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read at each getView call, so rows already bound keep their look until they are rebound.
     */
    public int type=1;

    public BounsAdapter(List<Bouns.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Bouns.DataBean getItem(int position) {
        // Returns null for any position at or past the end of the list.
        if (data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_checkout_bonus, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Bouns.DataBean bean=getItem(position);

        // %.0f rounds to a whole number, e.g. 9.5 shows as "10" and 9.4 as "9".
        holder.money_tv.setText(String.format("%.0f",bean.getType_money()));
        // For a minimum of 100.0 this reads "满100元可用", usable on orders of at least 100 yuan.
        holder.mimAmount_tv.setText(String.format("满%.0f元可用",bean.getMin_goods_amount()));
        holder.store_name.setText(bean.getStore_name());
        holder.date_tv.setText(AndroidUtils.toString(Long.valueOf(bean.getUse_start_date()),"yyyy.MM.dd") + " - " +
                                AndroidUtils.toString(Long.valueOf(bean.getUse_end_date()),"yyyy.MM.dd"));
        Date date=new Date();
        // getTime()/1000 turns milliseconds into seconds to match the bonus dates. Both ends are
        // inclusive, and the row looks active only when type is also 1. Otherwise the disabled
        // overlay is shown on top of bonus_bg, which stays visible in both branches.
        if(bean.getUse_start_date()<=date.getTime()/1000 && bean.getUse_end_date()>=date.getTime()/1000 && type==1){
            holder.bonus_bg_disable.setVisibility(View.GONE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        }else {
            holder.bonus_bg_disable.setVisibility(View.VISIBLE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        }
        // The click check reuses the time taken at bind, not click time, and ignores type, so a
        // row drawn disabled because of type can still report a click.
        final Date finalDate = date;
        holder.bonusItemRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                        if (bean.getUse_start_date()<=finalDate.getTime()/1000 && bean.getUse_end_date()>=finalDate.getTime()/1000 ){
                            listener.onItemClick(bean.getType_id());
                        }
            }
        });


        // default is listed first, but order does not matter: any type other than 2 or 3,
        // including 1, hides both images.
        switch (type){
            default:
                holder.used.setVisibility(View.GONE);
                holder.datagone.setVisibility(View.GONE);
                break;
            case 2:
                holder.used.setVisibility(View.VISIBLE);
                holder.datagone.setVisibility(View.GONE);
                break;
            case 3:
                holder.used.setVisibility(View.GONE);
                holder.datagone.setVisibility(View.VISIBLE);
                break;
        }



        return convertView;
    }

    static class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.bonus_item_relativeLayout)
        RelativeLayout bonusItemRelativeLayout;

        @BindView(R.id.money_tv)
        TextView money_tv;

        @BindView(R.id.mimAmount_tv)
        TextView mimAmount_tv;

        @BindView(R.id.date_tv)
        TextView date_tv;

        @BindView(R.id.used)
        ImageView used;

        @BindView(R.id.store_name)
        TextView store_name;

        @BindView(R.id.bonus_bg)
        RelativeLayout bonus_bg;
        @BindView(R.id.idddd)
        RelativeLayout bonus_bg_disable;
        @BindView(R.id.datagone)
        ImageView datagone;
    }

    /**
     * Set through setOnBonusItemClick and called from row clicks that pass the date check.
     */
    private OnBonusItemListener listener;

    public void setOnBonusItemClick(OnBonusItemListener listener){
        this.listener=listener;
    }

    public interface OnBonusItemListener{
        void onItemClick(int id);
    }
}
