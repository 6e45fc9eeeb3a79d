/*
 * Group-buy goods are shown in a ListView. Each result entry is bound into a reused
 * point_mall_goodsitem row, with the row holder cached in the view's tag. config fills the current
 * price, the original price (into two views), the image through Glide, the name, the button text
 * and a sale-progress bar built from goods_num and buy_num. Tapping either the whole row or the
 * buy button opens the goods detail activity with the goods id. Rows use
 * PointMallGoodsAdapter.ViewHolderList as their holder type.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.GroupBuyGoodsModel;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.view.SaleProgressView;

import java.util.List;

public class GroupBuyGoodsAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getItem read it directly, so the caller's list sets the
     * rows.
     */
    private List<GroupBuyGoodsModel.DataBean.ResultBean> data;
    private Activity activity;
    private LayoutInflater inflater;

    public GroupBuyGoodsAdapter(List<GroupBuyGoodsModel.DataBean.ResultBean> datalist, Activity activity) {
        this.data = datalist;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GroupBuyGoodsModel.DataBean.ResultBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PointMallGoodsAdapter.ViewHolderList holderList;
        // A fresh row gets a holder stored in its tag. A recycled row must already carry one of
        // that same holder type, or the cast below fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.point_mall_goodsitem, parent, false);
            holderList = new PointMallGoodsAdapter.ViewHolderList(convertView);
            convertView.setTag(holderList);
        } else {
            holderList = (PointMallGoodsAdapter.ViewHolderList) convertView.getTag();
        }
        // Every call rebinds the row, so a recycled view shows this position's item rather than
        // the one it last showed.
        config(data.get(position), holderList);
        // A new listener is set each time so that it captures the current position, not the one
        // the recycled row had before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBuy(data.get(position).getGoods_id());
            }
        });
        return convertView;
    }

    public void config(final GroupBuyGoodsModel.DataBean.ResultBean data, PointMallGoodsAdapter.ViewHolderList holderList) {
        // This state is reset on every bind, so it never depends on what the reused row showed
        // earlier.
        holderList.exchange_point.getPaint().setFakeBoldText(false);
        holderList.money_header.setVisibility(View.VISIBLE);
        holderList.exchange_money.setVisibility(View.VISIBLE);
        // Two decimals with no currency sign, so 9.5 becomes "9.50".
        holderList.exchange_money.setText(String.format("%.2f", data.getPrice()));
        // The image is cached on disk in all forms and fitted inside the view.
        Glide.with(activity).load(data.getImg_url())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holderList.goodsImage);
        holderList.goodsname.setText(data.getGoods_name());
        // The original price goes into both orgina_money and orgina_line with the same formatting.
        holderList.orgina_money.setText(String.format("%.2f", data.getOriginal_price()));
        holderList.orgina_line.setText(String.format("%.2f", data.getOriginal_price()));
        holderList.toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBuy(data.getGoods_id());
            }
        });

        holderList.toBuy.setText("购买");
        // Total is goods_num and current is buy_num; for example, 100 and 40 give a bar 40 out of
        // 100 along.
        holderList.progressbar.setTotalAndCurrentCount(data.getGoods_num(), data.getBuy_num());
    }

    /**
     * The int id is passed as its decimal string, so 123 becomes "123".
     */
    private void toBuy(int goodsId) {
        ActivityUtils.gotoGoodDetailActivity(activity, String.valueOf(goodsId));
    }


    /**
     * The fields are package-private so the generated ViewHolderList_ViewBinding can assign them
     * directly.
     */
    static class ViewHolderList {
        @BindView(R.id.point_mall_goods_image)
        ImageView goodsImage;
        @BindView(R.id.point_mall_goods_name)
        TextView goodsname;
        @BindView(R.id.point_mall_goods_tobuy)
        TextView toBuy;
        @BindView(R.id.point_mall_goods_progressbar)
        SaleProgressView progressbar;
        @BindView(R.id.point_mall_goods_orgina_line)
        TextView orgina_line;
        @BindView(R.id.point_mall_goods_orgina_money)
        TextView orgina_money;
        @BindView(R.id.point_mall_goods_exchange_money)
        TextView exchange_money;
        @BindView(R.id.point_mall_goods_exchange_point)
        TextView exchange_point;
        @BindView(R.id.money_header)
        TextView money_header;

        /**
         * ButterKnife looks up the generated binding class for this type and fills the annotated
         * fields from the view.
         */
        public ViewHolderList(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
