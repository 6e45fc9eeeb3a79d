/*
 * Backs a swipeable list of favourite goods. Each row shows a thumbnail, name and price with two
 * decimals. Tapping a row opens that good's detail screen. Tapping the delete icon or
 * long-pressing the row hands the row position to a FarGoodsListener. The adapter never removes
 * entries itself, so the listener owner must update the list and refresh it.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Favorite;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;

import java.util.List;

/**
 * 我的收藏商品列表适配器
 */

public class MyFavoriteAdapter extends BaseSwipeAdapter {
    private Activity context;
    private List<Favorite.DataBean> favoriteList;
    /**
     * Receives delete requests; the adapter does no removal or confirmation of its own.
     */
    private FarGoodsListener lis;

    /**
     * delete gets the row position captured at bind time, which indexes the list given to this
     * adapter.
     */
    public interface FarGoodsListener {
        public void delete(int position);
    }

    public MyFavoriteAdapter(Activity context, List<Favorite.DataBean> favoriteList, FarGoodsListener lis) {
        this.context = context;
        this.favoriteList = favoriteList;
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return favoriteList.size();
    }

    @Override
    public Favorite.DataBean getItem(int position) {
        return favoriteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swite;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {

        View view = context.getLayoutInflater().inflate(R.layout.item_myfavorite, null, false);
        return view;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // Binding runs through ButterKnife on every fill, since the holder is not kept on the
        // view.
        ViewHolder holder = new ViewHolder(convertView);

        final Favorite.DataBean favorite = getItem(position);

        AndroidUtils.setImageForError(context, holder.thumbnail_iv, favorite.getThumbnail());
        holder.name_tv.setText(favorite.getName());
        // The price string is parsed as a double and formatted with two decimals. Example: "12.5"
        // shows as "12.50". A non-numeric price throws NumberFormatException.
        holder.price_tv.setText(String.format("%.2f", Double.valueOf(favorite.getPrice())));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from this bind, so the list must be redrawn after a removal
                // for the positions to stay right.
                lis.delete(position);
            }

        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with this entry's goods id.
                ActivityUtils.gotoGoodDetailActivity(context, favorite.getGoods_id());
            }
        });
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lis.delete(position);
                // Consuming the long press stops the row's click from also opening the detail
                // screen.
                return true;
            }
        });
    }


    static class ViewHolder {
        @BindView(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.delete_favgoods)
        ImageView delete;
        @BindView(R.id.item)
        LinearLayout item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
