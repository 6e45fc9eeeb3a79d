/*
 * Lists points-mall goods in an AdapterView, one row per ResultBean in the list given to the
 * constructor. getView inflates or reuses a row whose ViewHolderList sits in the tag, then config
 * fills it. config sets the price labels according to whether money is part of the exchange, loads
 * the thumbnail with Glide, and writes the name and the price twice. It also sets a progress bar
 * showing sold against total quantity. Clicks on the whole row and on the buy view both call toBuy
 * with the item's goods id, which opens the goods detail screen through ActivityUtils.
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
import com.melrolio.app.txyzshop.model.PointMallGoodsModel;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.view.SaleProgressView;

import java.util.List;

public class PointMallGoodsAdapter  extends BaseAdapter {
    private List<PointMallGoodsModel.ResultBean> data;
    private LayoutInflater inflater;
    private Activity activity;

    public PointMallGoodsAdapter(List<PointMallGoodsModel.ResultBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
        // The activity is kept both to scope Glide requests to its lifecycle and to start the
        // detail screen from it.
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PointMallGoodsModel.ResultBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderList holderList;
        if (convertView == null) {
            // Inflating with parent and false gives the row the list's layout params without
            // attaching it; the list attaches it itself.
            convertView = inflater.inflate(R.layout.point_mall_goodsitem, parent, false);
            holderList = new ViewHolderList(convertView);
            convertView.setTag(holderList);
        } else {
            holderList = (ViewHolderList) convertView.getTag();
        }
        config(data.get(position), holderList);
        // Set on every call, so a reused row always opens the goods of the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBuy(data.get(position).getGoods_id());
            }
        });
        return convertView;
    }

    public void config(PointMallGoodsModel.ResultBean data, ViewHolderList holderList) {
        // A zero exchange money means a points-only item: the money views are hidden and the point
        // count appears alone and bold. Otherwise money and points show together; for example,
        // money 12.5 and 300 points show as 12.50 and a points text beginning " +300".
        if (data.getExchange_money() == 0) {
            holderList.money_header.setVisibility(View.GONE);
            holderList.exchange_money.setVisibility(View.GONE);
            holderList.exchange_point.setText(String.format("%d 积分", data.getExchange_point()));
            holderList.exchange_point.getPaint().setFakeBoldText(true);
        } else {
            // Bold is turned off here because a reused row's paint may still be bold from a
            // points-only item.
            holderList.exchange_point.getPaint().setFakeBoldText(false);
            holderList.money_header.setVisibility(View.VISIBLE);
            holderList.exchange_money.setVisibility(View.VISIBLE);
            holderList.exchange_point.setText(String.format(" +%d积分", data.getExchange_point()));
            holderList.exchange_money.setText(String.format("%.2f", data.getExchange_money()));
        }
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
        // scrolling back does not fetch it again; fitCenter scales the picture to fit inside the
        // view.
        Glide.with(activity)
                .load(data.getThumbnail())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holderList.goodsImage);
        holderList.goodsname.setText(data.getGoods_name());
        // Both views get the same two-decimal price text; only the layout tells them apart.
        holderList.orgina_money.setText(String.format("%.2f", data.getPrice()));
        holderList.orgina_line.setText(String.format("%.2f", data.getPrice()));
        holderList.toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBuy(data.getGoods_id());
            }
        });
        // The second argument is the sold count: quantity 100 with enable_quantity 40 passes 100
        // and 60.
        holderList.progressbar.setTotalAndCurrentCount(data.getQuantity(), data.getQuantity() - data.getEnable_quantity());
    }

    private void toBuy(int id) {
        ActivityUtils.gotoGoodDetailActivity(activity, id);
    }


    static class ViewHolderList {
        @BindView(R.id.point_mall_goods_image)
        ImageView goodsImage;
        @BindView(R.id.point_mall_goods_name)
        TextView goodsname;
        @BindView(R.id.point_mall_goods_progressbar)
        SaleProgressView progressbar;
        @BindView(R.id.point_mall_goods_tobuy)
        TextView toBuy;
        @BindView(R.id.point_mall_goods_orgina_money)
        TextView orgina_money;
        @BindView(R.id.point_mall_goods_orgina_line)
        TextView orgina_line;
        @BindView(R.id.point_mall_goods_exchange_point)
        TextView exchange_point;
        @BindView(R.id.point_mall_goods_exchange_money)
        TextView exchange_money;
        @BindView(R.id.money_header)
        TextView money_header;


        public ViewHolderList(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
