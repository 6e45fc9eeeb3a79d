/*
 * Lists the promotions offered on a seller's product, one row per GroupListBeanX in the list given
 * to the constructor. getView reuses rows through a PromotionItemHolder kept in the view's tag. It
 * then writes the seller name, which is the same on every row, and the promotion title. Each row
 * also gets a fixed type label chosen from the promotion type and a period built from the start
 * and end times.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

public class PromotionSelectAdapter extends BaseAdapter {
    private List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> data;
    private LayoutInflater inflater;
    private String sellerName;

    /**
     * ButterKnife.bind fills its four fields through the PromotionItemHolder_ViewBinding class,
     * once per inflated row.
     */
    static class PromotionItemHolder {
        @BindView(R.id.pro_type)
        TextView pro_type;
        @BindView(R.id.pro_content)
        TextView pro_content;
        @BindView(R.id.pro_storename)
        TextView pro_storename;
        @BindView(R.id.pro_time)
        TextView pro_time;

        public PromotionItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PromotionSelectAdapter(String sellerName, List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.sellerName = sellerName;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromotionItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pro_item, null);
            holder = new PromotionItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PromotionItemHolder) convertView.getTag();
        }
        CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX groupListBeanX = getItem(position);
        holder.pro_storename.setText(sellerName);
        holder.pro_content.setText(groupListBeanX.getTitle());
        // Only minus, groupbuy and exchange have labels of their own; every other type gets the
        // last label. The comparison is case-sensitive, so "Minus" also gets the last label.
        if (groupListBeanX.getPromotion_type().equals("minus")) {
            holder.pro_type.setText("单品立减");
        } else if (groupListBeanX.getPromotion_type().equals("groupbuy")) {
            holder.pro_type.setText("团购");
        } else if (groupListBeanX.getPromotion_type().equals("exchange")) {
            holder.pro_type.setText("积分兑换");
        } else {
            holder.pro_type.setText("第二件半价");
        }
        // Start and end times arrive as strings and are parsed with Long.valueOf, which throws
        // NumberFormatException for text that is not a whole number; the two formatted values are
        // joined with " - ".
        holder.pro_time.setText(AndroidUtils.toString(Long.valueOf(groupListBeanX.getStart_time()), null) + " - " + AndroidUtils.toString(Long.valueOf(groupListBeanX.getEnd_time()), null));
        return convertView;
    }
}
