/*
 * Feeds a ListView or GridView with goods items, drawing each one as a list row or a grid cell
 * depending on the flag given at construction. getView inflates or reuses a view, stores the
 * current position in its holder, fills name, price and description, loads a thumbnail through
 * Glide, and wires a tap on the row to open the goods detail screen. Each holder's cart icon is
 * wired once when the holder is made. On a tap it reads that stored position and posts a sticky
 * buy event built from the item.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.event.GoodsListBuyEvent;
import com.melrolio.app.txyzshop.model.StoreTagGoods;
import com.melrolio.app.txyzshop.util.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreHotAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount, getView and the cart handlers all index into this list, so
     * positions must stay valid while views show them.
     */
    private List<StoreTagGoods.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * A value of 1 selects the list-row layout; any other value selects the grid layout.
     */
    private int Flag;

    public StoreHotAdapter(List<StoreTagGoods.DataBean> data, Context context, int flag) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        Flag = flag;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public StoreTagGoods.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Flag is set only in the constructor, so a recycled view always carries the holder type
        // that this same branch created, and the tag cast matches.
        if (Flag == 1) {
            ViewHolderList viewHolderList = null;
            if (view == null) {
                view = inflater.inflate(R.layout.item_goods_list, viewGroup, false);
                viewHolderList = new ViewHolderList(view);
                view.setTag(viewHolderList);
            } else {
                viewHolderList = (ViewHolderList) view.getTag();
            }
            // Updated on every bind because the cart listener was attached once in the holder
            // constructor and must act on whichever item the recycled view now shows.
            viewHolderList.position=position;
            viewHolderList.name.setText(data.get(position).getName());
            setImage(viewHolderList.image, data.get(position).getThumbnail());
            viewHolderList.coomet.setText("规格：" + data.get(position).getStandard() + "  已售" + data.get(position).getBuy_count() + "盒");
            // Concatenating with an empty string converts the price to its text form before
            // display.
            viewHolderList.price.setText(data.get(position).getPrice() + "");
            viewHolderList.type.setVisibility(View.GONE);
        } else {
            ViewHolderGrid viewHolderGrid = null;
            if (view == null) {
                view = inflater.inflate(R.layout.item_goods_grid, null);
                viewHolderGrid = new ViewHolderGrid(view);
                view.setTag(viewHolderGrid);
            } else {
                viewHolderGrid = (ViewHolderGrid) view.getTag();
            }
            viewHolderGrid.position=position;
            viewHolderGrid.name.setText(data.get(position).getName());
            setImage(viewHolderGrid.image, data.get(position).getThumbnail());
            viewHolderGrid.coomet.setText("规格：" + data.get(position).getStandard() + "  已售" + data.get(position).getBuy_count() + "盒");
            viewHolderGrid.price.setText(data.get(position).getPrice() + "");
            viewHolderGrid.type.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind, so a recycled view opens the
        // item it currently shows through the captured final position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.gotoGoodDetailActivityNewTask((ShopActivity) context, data.get(position).getGoods_id());
            }
        });
        // This must come after setOnClickListener, which makes the view clickable again. Outside a
        // context whose class name contains ShopActivity, taps then never reach the handler's cast
        // to ShopActivity.
        if (!(context.getClass().getName().contains("ShopActivity"))) {
            view.setClickable(false);
        }
        return view;
    }

    // On a failed load, tapping the image retries it
    private void setImage(final ImageView imageView, final String url) {
        // Both callbacks return false, so Glide still does its own handling: on failure it shows
        // image_error, and on success it sets the image. A successful load removes any retry
        // listener left from an earlier failure. Each retry goes back through setImage with the
        // same url, so the image stays tappable after repeated failures.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setImage(imageView, url);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                imageView.setOnClickListener(null);
                imageView.setClickable(false);
                return false;
            }
        }).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.image_error).into(imageView);
    }

    /**
     * Builds a new grid cell on every call with no view reuse. Unlike getView, it writes the sold
     * count and the standard into separate views, and it leaves the cell clickable whatever the
     * context is.
     */
    public View getView(final int position, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_goods_grid, viewGroup, false);
        ViewHolderGrid viewHolderGrid = new ViewHolderGrid(view);
        view.setTag(viewHolderGrid);
        viewHolderGrid.position = position;

        viewHolderGrid.name.setText(data.get(position).getName());
        viewHolderGrid.coomet.setText("已售" + data.get(position).getBuy_count() + "盒");
        viewHolderGrid.comment_guige.setText("规格：" + data.get(position).getStandard());
        viewHolderGrid.price.setText(data.get(position).getPrice() + "");
        viewHolderGrid.type.setVisibility(View.GONE);
        setImage(viewHolderGrid.image, data.get(position).getThumbnail());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.gotoGoodDetailActivityNewTask((ShopActivity) context, data.get(position).getGoods_id());
            }
        });
        return view;
    }


    class ViewHolderList {
        @BindView(R.id.thumbnail_iv)
        ImageView image;
        @BindView(R.id.name_tv)
        TextView name;
        @BindView(R.id.price_tv)
        TextView price;
        @BindView(R.id.comment_tv)
        TextView coomet;
        @BindView(R.id.type_tv)
        TextView type;
        @BindView(R.id.mimg_gwc)
        ImageView mimg_gwc;
        /**
         * Written by getView on each bind and read by the cart handler; it stays 0 until the first
         * bind.
         */
        private int position;

        public ViewHolderList(View view) {
            ButterKnife.bind(this, view);
            // Copies the item's id, name, price, quantity limits, stock, standard, sku id as text
            // and middle number into an event. It posts the event as sticky, so a subscriber that
            // registers after the post still receives the latest one.
            mimg_gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsListBuyEvent goodsListBuyEvent = new GoodsListBuyEvent();
                    goodsListBuyEvent.setGoods_id(data.get(position).getGoods_id());
                    goodsListBuyEvent.setName(data.get(position).getName());
                    goodsListBuyEvent.setPrice(data.get(position).getPrice());
                    goodsListBuyEvent.setMaximum_quantity(data.get(position).getMaximum_quantity());
                    goodsListBuyEvent.setMinimum_quantity(data.get(position).getMinimum_quantity());
                    goodsListBuyEvent.setStore(data.get(position).getQuantity());
                    goodsListBuyEvent.setStandard(data.get(position).getStandard());
                    goodsListBuyEvent.setSkuId(""+data.get(position).getSkuid());
                    goodsListBuyEvent.setMiddleNumber(data.get(position).getMiddleNumber());
                    goodsListBuyEvent.setType("2");
                    EventBus.getDefault().postSticky(goodsListBuyEvent);
                }
            });
        }
    }

    /**
     * Holds the same fields as the list holder plus comment_guige, which only the two-argument
     * getView fills.
     */
    class ViewHolderGrid {
        @BindView(R.id.thumbnail_iv)
        ImageView image;
        @BindView(R.id.name_tv)
        TextView name;
        @BindView(R.id.price_tv)
        TextView price;
        @BindView(R.id.comment_tv)
        TextView coomet;
        @BindView(R.id.comment_guige)
        TextView comment_guige;
        @BindView(R.id.type_tv)
        TextView type;
        @BindView(R.id.mimg_gwc)
        ImageView mimg_gwc;
        private int position;

        public ViewHolderGrid(View view) {
            ButterKnife.bind(this, view);
            // Works the same as the list holder's cart handler, reading the position written by
            // whichever getView bound this cell.
            mimg_gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsListBuyEvent goodsListBuyEvent = new GoodsListBuyEvent();
                    goodsListBuyEvent.setGoods_id(data.get(position).getGoods_id());
                    goodsListBuyEvent.setName(data.get(position).getName());
                    goodsListBuyEvent.setPrice(data.get(position).getPrice());
                    goodsListBuyEvent.setMaximum_quantity(data.get(position).getMaximum_quantity());
                    goodsListBuyEvent.setMinimum_quantity(data.get(position).getMinimum_quantity());
                    goodsListBuyEvent.setStore(data.get(position).getQuantity());
                    goodsListBuyEvent.setStandard(data.get(position).getStandard());
                    goodsListBuyEvent.setSkuId(""+data.get(position).getSkuid());
                    goodsListBuyEvent.setMiddleNumber(data.get(position).getMiddleNumber());
                    goodsListBuyEvent.setType("2");
                    EventBus.getDefault().postSticky(goodsListBuyEvent);
                }
            });
        }

    }
}
