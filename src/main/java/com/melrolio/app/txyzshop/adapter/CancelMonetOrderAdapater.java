/*
 * Supplies list rows for an order's products on the cancel/return screen, each showing an image, a
 * name and a quantity, plus a button. Rows are recycled through a ViewHolder stored in the view's
 * tag. Pressing a row's button calls returned on the hosting activity with that row's position.
 * The list is kept by reference, not copied.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.CancelMoneyParentAcrivity;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

public class CancelMonetOrderAdapater extends BaseAdapter {
    /**
     * Public and held by reference; getCount and getItem read it directly, so it must not be null.
     */
    public List<CartModel.ProductListBean> itemList;
    private CancelMoneyParentAcrivity context;
    public Order.DataBean order;

    public CancelMonetOrderAdapater(CancelMoneyParentAcrivity context, List<CartModel.ProductListBean> itemList, Order.DataBean order) {
        this.context = context;
        this.itemList = itemList;
        this.order = order;

    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public CartModel.ProductListBean getItem(int postion) {
        return itemList.get(postion);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs are not stable when itemList changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null)
        {
            // Inflated without a parent, so layout params on the row's root in XML are not
            // resolved against the list.
            convertView = context.getLayoutInflater().inflate(R.layout.item_returned_order_item, null);
            holder = new ViewHolder(convertView);
            // The tag lets a recycled convertView skip the view lookups.
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        CartModel.ProductListBean item_goods_name = getItem(position);
        AndroidUtils.setImageForError(context,holder.thumbnail_iv,item_goods_name.getGoods_image());
        holder.name_tv.setText(item_goods_name.getName());
        holder.number_tv.setText("数量："+item_goods_name.getNum());
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.returned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.returned(position);
            }
        });

        return convertView;
    }




    /**
     * Views of one row, filled in by ButterKnife through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.number_tv)
        TextView number_tv;
        @BindView(R.id.returned_btn)
        Button returned_btn;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.thumbnail_iv)
        ImageView thumbnail_iv;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }




}
