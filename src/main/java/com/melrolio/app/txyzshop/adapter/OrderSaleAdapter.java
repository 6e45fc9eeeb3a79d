/*
 * Fills a list of order-confirmation promotion rows from SaleModel entries. getView inflates the
 * row layout once for each new view and caches the child views in a ViewHolder stored as the
 * view's tag. When a row is reused, those views come back from the tag. Each row shows the store
 * name, then turns each promotion section on or off. The goods and free-shipping sections follow
 * boolean flags. The point, bouns and full-money sections are hidden when their text is "nodata"
 * and otherwise show that text.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.SaleModel;

import java.util.ArrayList;

public class OrderSaleAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<SaleModel> saleList;

    /**
     * Keeps the caller's list by reference, so changes to it appear once the adapter is told to
     * refresh.
     */
    public OrderSaleAdapter(Context context, ArrayList<SaleModel> saleList) {
        this.context = context;
        this.saleList = saleList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return saleList.size();
    }

    @Override
    public SaleModel getItem(int position) {
        return saleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the inflate and the twelve
        // findViewById lookups run only here; the tag lets later calls skip them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.confrim_order_act_item, null);
            holder.full_money = (LinearLayout) convertView.findViewById(R.id.full_money);
            holder.pro_goods = (LinearLayout) convertView.findViewById(R.id.pro_goods);
            holder.bouns = (LinearLayout) convertView.findViewById(R.id.bouns);
            holder.point = (LinearLayout) convertView.findViewById(R.id.point);
            holder.free_ship = (LinearLayout) convertView.findViewById(R.id.free_ship);
            holder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.storename = (TextView) convertView.findViewById(R.id.store_name);
            holder.full_money_tv = (TextView) convertView.findViewById(R.id.full_money_tv);
            holder.pro_goods_name_tv = (TextView) convertView.findViewById(R.id.pro_goods_name_tv);
            holder.pro_goods_price_tv = (TextView) convertView.findViewById(R.id.pro_goods_price_tv);
            holder.bouns_tv = (TextView) convertView.findViewById(R.id.bouns_tv);
            holder.point_tv = (TextView) convertView.findViewById(R.id.point_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SaleModel saleModel = getItem(position);
        holder.storename.setText(saleModel.getStore());
        // Each section below sets GONE or VISIBLE on every call, because a recycled row still
        // carries the visibility left by the item it showed before; a row reused from an item
        // without goods would stay hidden without the VISIBLE branch.
        if (!saleModel.isGoods()) {
            holder.pro_goods.setVisibility(View.GONE);
        } else {
            holder.pro_goods.setVisibility(View.VISIBLE);
            // The name_price text goes into the name view; no other view in the goods section is
            // written here.
            holder.pro_goods_name_tv.setText(saleModel.getName_price());
        }
        if (!saleModel.isShip()) {
            holder.free_ship.setVisibility(View.GONE);
        } else {
            holder.free_ship.setVisibility(View.VISIBLE);
        }

        // "nodata" marks an absent value and hides the section; any other string keeps the section
        // visible and is shown unchanged.
        if (saleModel.getPoint().equals("nodata")) {
            holder.point.setVisibility(View.GONE);
        } else {
            holder.point.setVisibility(View.VISIBLE);
            holder.point_tv.setText(saleModel.getPoint());
        }

        if (saleModel.getBouns().equals("nodata")) {
            holder.bouns.setVisibility(View.GONE);
        } else {
            holder.bouns.setVisibility(View.VISIBLE);
            holder.bouns_tv.setText(saleModel.getBouns());
        }

        if (saleModel.getMines().equals("nodata")) {
            holder.full_money.setVisibility(View.GONE);
        } else {
            holder.full_money.setVisibility(View.VISIBLE);
            holder.full_money_tv.setText(saleModel.getMines());
        }
        return convertView;
    }

    /**
     * Holds the child views of one inflated row so getView can reuse them without new lookups; one
     * instance lives in each row's tag.
     */
    static class ViewHolder {
        ImageView goods_image;
        TextView storename;
        //满减
        LinearLayout full_money;
        //单品立减
        LinearLayout pro_goods;
        LinearLayout bouns;
        LinearLayout point;
        //包邮
        LinearLayout free_ship;
        TextView full_money_tv;
        TextView pro_goods_name_tv;
        TextView pro_goods_price_tv;
        TextView bouns_tv;
        TextView point_tv;
    }


}
