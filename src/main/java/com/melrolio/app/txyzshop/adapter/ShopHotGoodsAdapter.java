/*
 * Fills a list of shop search results, one row per SearchShop.DataBean, showing the shop logo,
 * name, follower count and up to five of its goods. getView builds a ViewHolder by id lookups when
 * a row is first inflated and stores it in the row tag. It then binds the current shop's data into
 * that holder. The join button opens ShopActivity for the shop through the SearchStoreActivity
 * given to the constructor, and each goods slot opens that goods' detail screen. The context is
 * used for inflation, the activity for navigation.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.SearchStoreActivity;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.image_utils.GildeRoundTransform;
import com.melrolio.app.txyzshop.model.SearchShop;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;

import java.util.List;

public class ShopHotGoodsAdapter extends BaseAdapter {

    private List<SearchShop.DataBean> data;
    private Context context;
    /**
     * The three arrays are parallel: index i holds the image, the price text and the clickable
     * container of the i-th goods slot in search_shop_item.
     */
    class ViewHolder {

        ImageView logo;
        TextView store_name;
        Button store_join;
        TextView store_love;
        ImageView[] goods_images = new ImageView[5];
        TextView[] goods_price = new TextView[5];
        LinearLayout[] goodsll = new LinearLayout[5];

    }

    private LayoutInflater inflater;
    private SearchStoreActivity activity;

    public ShopHotGoodsAdapter(List<SearchShop.DataBean> data, Context context, SearchStoreActivity activity) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    private void initImage(String url, ImageView img) {
        Glide.with(context).load(url).fitCenter()
                .transform(new GildeRoundTransform(context, 1))
                .crossFade().placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error).into(img);
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public SearchShop.DataBean getItem(int position) {

        return data.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View v = null;

        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.search_shop_item, null);
            holder.logo = (ImageView) v.findViewById(R.id.store_logo);
            holder.store_name = (TextView) v.findViewById(R.id.store_name);
            holder.store_join = (Button) v.findViewById(R.id.store_join);
            holder.store_love = (TextView) v.findViewById(R.id.store_love);

            // Slot ids _1 to _5 map to array indexes 0 to 4, and the binding loops below rely on
            // that order.
            holder.goods_images[0] = (ImageView) v.findViewById(R.id.store_goods_1);
            holder.goods_images[1] = (ImageView) v.findViewById(R.id.store_goods_2);
            holder.goods_images[2] = (ImageView) v.findViewById(R.id.store_goods_3);
            holder.goods_images[3] = (ImageView) v.findViewById(R.id.store_goods_4);
            holder.goods_images[4] = (ImageView) v.findViewById(R.id.store_goods_5);

            holder.goods_price[0] = (TextView) v.findViewById(R.id.store_goods_price_1);
            holder.goods_price[1] = (TextView) v.findViewById(R.id.store_goods_price_2);
            holder.goods_price[2] = (TextView) v.findViewById(R.id.store_goods_price_3);
            holder.goods_price[3] = (TextView) v.findViewById(R.id.store_goods_price_4);
            holder.goods_price[4] = (TextView) v.findViewById(R.id.store_goods_price_5);

            holder.goodsll[0] = (LinearLayout) v.findViewById(R.id.goodsll_1);
            holder.goodsll[1] = (LinearLayout) v.findViewById(R.id.goodsll_2);
            holder.goodsll[2] = (LinearLayout) v.findViewById(R.id.goodsll_3);
            holder.goodsll[3] = (LinearLayout) v.findViewById(R.id.goodsll_4);
            holder.goodsll[4] = (LinearLayout) v.findViewById(R.id.goodsll_5);

            // The holder rides in the tag so that recycled rows skip all fifteen slot lookups.
            v.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }
        final SearchShop.DataBean bean = getItem(position);

        // The logo URL is passed through AndroidUtils.TestImagePlun before loading, while the
        // goods thumbnails below are loaded from their URLs as given.
        AndroidUtils.setImageForError(context, holder.logo, AndroidUtils.TestImagePlun(bean.getStore_logo()));
        holder.store_name.setText(bean.getStore_name());
        // A zero follower count gets its own message instead of "0人关注！".
        if (bean.getStore_collect() == 0) {
            holder.store_love.setText("该店铺暂无人关注！");
        } else {
            holder.store_love.setText(bean.getStore_collect() + "人关注！");
        }

        // A new listener is set on each bind so it captures the bean for this position, not the
        // one a recycled row last showed.
        holder.store_join.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent intent = new Intent(activity, ShopActivity.class);
                intent.putExtra("storeid", bean.getStore_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // overridePendingTransition must follow startActivity directly for the push_left
                // animations to apply to this launch. The shop is identified by the "storeid"
                // extra.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


            }
        });


        // hide the goods slots this shop doesn't fill
        if (bean.getGoodsList().size() < 5) {
            // Hides slots from the end. With 3 goods, the loop runs for i = 1 and 2, hiding
            // indexes 4 and 3 and leaving 0 to 2 for the goods.
            for (int i = 1; i <= (5 - bean.getGoodsList().size()); i++) {
                holder.goodsll[5 - i].setVisibility(View.GONE);
            }
        }

        // Filled slots are made VISIBLE again because a recycled row may have had them hidden for
        // a shop with fewer goods.
        for (int i = 0; i < bean.getGoodsList().size(); i++) {
            holder.goodsll[i].setVisibility(View.VISIBLE);
            AndroidUtils.setImageForError(context, holder.goods_images[i], bean.getGoodsList().get(i).getThumbnail());
            holder.goods_price[i].setText("￥" + bean.getGoodsList().get(i).getPrice());
            // The index is copied into a final local so the listener can use it. The goods list
            // itself is read when the slot is clicked, not when it is bound.
            final int num = i;
            holder.goodsll[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityUtils.gotoGoodDetailActivityNewTask(activity, bean.getGoodsList().get(num).getGoods_id());

                }
            });
        }

        return v;
    }

}
