/*
 * Supplies the product rows of a checkout screen from a list of cart entries. Each row shows the
 * product image, name, spec text, purchase price and quantity. getView reuses a recycled row when
 * given one, reading its ViewHolder back from the tag. Otherwise it inflates the row with the
 * Activity's inflater and binds its views through ButterKnife.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;

/**
 * 结账商品列表适配器
 */
public class CheckoutGoodsAdapter extends BaseAdapter {


    /**
     * Read on every getCount, getItem and getView call, so edits to this public list show up the
     * next time rows are requested.
     */
    public ArrayList<CartModel.ProductListBean> goodsList;
    private Activity context;

    public CheckoutGoodsAdapter(Activity context, ArrayList<CartModel.ProductListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public CartModel.ProductListBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_checkout_goods_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CartModel.ProductListBean entity = getItem(position);

        AndroidUtils.setImageForError(context,viewHolder.thumbnail_iv,entity.getGoods_image());
        viewHolder.name_tv.setText(entity.getName());
        viewHolder.spec_tv.setText(entity.getSpecString());
        // Price gets two decimals after a fixed prefix character; for example, 12.5 gives the
        // prefix followed by 12.50.
        viewHolder.price_tv.setText(String.format("\uffe5%.2f",entity.getPurchase_price()));
        // Quantity is shown as x plus the count, so 3 gives x3; getNum must return an integral
        // type for %d.
        viewHolder.number_tv.setText(String.format("x%d",entity.getNum()));

        return convertView;
    }


    /**
     * Holds one row's views, bound by ButterKnife in the constructor and stored as the row's tag
     * so that recycled rows skip the view lookups.
     */
    static class ViewHolder {
        @BindView(R.id.thumbnail_iv)
        ImageView thumbnail_iv;

        @BindView(R.id.name_tv)
        TextView name_tv;

        @BindView(R.id.spec_tv)
        TextView spec_tv;

        @BindView(R.id.price_tv)
        TextView price_tv;

        @BindView(R.id.number_tv)
        TextView number_tv;

        @BindView(R.id.full_money)
        TextView full_money;

        @BindView(R.id.bouns_pro)
        TextView bouns_pro;

        @BindView(R.id.pro_point)
        TextView pro_point;

        @BindView(R.id.free_ship)
        TextView free_ship;

        @BindView(R.id.proma_goods)
        TextView proma_goods;

        @BindView(R.id.sale)
        LinearLayout sale_ll;


        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }


}
