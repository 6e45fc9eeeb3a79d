/*
 * Goods are shown in a RecyclerView in one of two layouts for the whole list: linear when type is
 * 0, grid otherwise. The choice is not made per item. Each item view carries its adapter position
 * as a tag. The adapter itself handles every click and long click and forwards that tag as a
 * string to the registered listener. In the linear layout, a cart icon posts a sticky
 * GoodsListBuyEvent on the default EventBus, built from the fields of the item at that position.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.event.GoodsListBuyEvent;
import com.melrolio.app.txyzshop.model.Goods;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.BaseViewHolder> implements
        View.OnClickListener, View.OnLongClickListener {
    /**
     * Public, and shared by reference with whoever supplied it to the constructor or to setData.
     */
    public List<Goods.DataBean> data = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * The caller's list is kept as is, so later addData calls append into that same list.
     */
    public GoodsListAdapter(Context context, List<Goods.DataBean> datas) {
        data = datas;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The new items are appended in place to the currently held list, then a full refresh is
     * requested rather than an inserted range. For example, 20 items plus 10 new ones leaves 30 in
     * the caller's list.
     */
    public void addData(List<Goods.DataBean> newDatas) {
        List<Goods.DataBean> tmp = data;
        data = null;
        notifyDataSetChanged();
        tmp.addAll(newDatas);
        data = tmp;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, so all rows share one layout; 0 selects
        // the linear holder.
        return type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        // The cast only holds if the holder was created while type had this same value, because
        // onCreateViewHolder branches on it.
        if (type == 0) {
            final LinearViewHolder holder = (LinearViewHolder) vh;
            // Stored so the cart icon's click handler can look the item up later.
            holder.position = position;
            holder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext,holder.imageView, data.get(position).getThumbnail(),false);
            // Example: standard "10g" with buy_count 25 gives "规格：10g  已售25盒".
            holder.comment.setText("规格："+data.get(position).getStandard()+"  "+"已售"+data.get(position).getBuy_count()+"盒");
            // The price uses two decimals after the yuan sign, so 12.5 becomes "￥12.50".
            // String.format uses the default locale for the decimal mark.
            holder.price.setText(String.format("￥%.2f", data.get(position).getPrice()));
            // The tag holds a boxed Integer; onClick and onLongClick turn it into a string, so
            // position 3 becomes "3".
            holder.itemView.setTag(position);
        } else {
            // Grid rows have no cart icon, so they keep no position field.
            GridViewHolder holder = (GridViewHolder) vh;
            holder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext,holder.imageView, data.get(position).getThumbnail(),false);
            holder.price.setText(String.format("￥%.2f", data.get(position).getPrice()));
            holder.comment.setText("规格："+data.get(position).getStandard()+"  "+"已售"+data.get(position).getBuy_count()+"盒");
            holder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, the click is simply ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any nonzero viewType falls through to the grid layout.
        if (viewType == 0) {
            // Inflating against the RecyclerView gives the item layout its layout params without
            // attaching it.
            View v = inflater.inflate( R.layout.item_goods_list, parent, false);
            LinearViewHolder holder = new LinearViewHolder(v);
            // One listener serves every item, so the only way to tell items apart is the position
            // tag set during binding.
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            return holder;
        } else {
            View v = inflater.inflate( R.layout.item_goods_grid, parent, false);
            GridViewHolder holder = new GridViewHolder(v);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            return holder;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The long-click interface reuses the method name onItemClick, with the same string
        // position argument.
        if (mOnItemLongClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemLongClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
        //注意这里要消耗掉该事件，否则会在松开后再执行一次点击事件
        return true;
    }

    /**
     * The reference is replaced, not copied; later changes to the passed list show up in the
     * adapter.
     */
    public void setData(List<Goods.DataBean> data) {
        this.data = null;
        notifyDataSetChanged();
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * The default of 0 means the linear layout until setType is called.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 单击事件监听器
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * The data argument is the clicked item's adapter position as a decimal string, not the
         * item itself.
         */
        void onItemClick(View view, String data);
    }

    /**
     * 长按事件监听器
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String data);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View v) {
            super(v);
        }
    }

    public class LinearViewHolder extends BaseViewHolder {
        /**
         * The outer adapter's type field is shadowed inside this holder by the TextView named
         * type.
         */
        private TextView tvName, price, comment,type;
        private ImageView imageView;
        private  ImageView mimg_gwc;
        private int position;

        public LinearViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.name_tv);
            price = (TextView) v.findViewById(R.id.price_tv);
            comment = (TextView) v.findViewById(R.id.comment_tv);
            type=(TextView) v.findViewById(R.id.type_tv);
            imageView = (ImageView) v.findViewById(R.id.thumbnail_iv);
            // The cart icon exists only in item_goods_list, so only linear rows offer the buy
            // shortcut.
            mimg_gwc = (ImageView) v.findViewById(R.id.mimg_gwc);

            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // The item is read when the click happens, at the position stored by the last
            // onBindViewHolder call for this holder. The event copies the item's id, name, price,
            // quantity limits, store, standard, SKU and middle number, and is marked type "1".
            // Because postSticky is used, the latest event stays cached on the default bus and is
            // also delivered to subscribers that register later.
            mimg_gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsListBuyEvent goodsListBuyEvent = new GoodsListBuyEvent();
                    goodsListBuyEvent.setGoods_id(data.get(position).getGoods_id());
                    goodsListBuyEvent.setName(data.get(position).getName());
                    goodsListBuyEvent.setPrice(data.get(position).getPrice());
                    goodsListBuyEvent.setMaximum_quantity(data.get(position).getMaximum_quantity());
                    goodsListBuyEvent.setMinimum_quantity(data.get(position).getMinimum_quantity());
                    goodsListBuyEvent.setStore(data.get(position).getStore());
                    goodsListBuyEvent.setStandard(data.get(position).getStandard());
                    goodsListBuyEvent.setSkuId(data.get(position).getSkuId());
                    goodsListBuyEvent.setMiddleNumber(data.get(position).getMiddleNumber());
                    goodsListBuyEvent.setType("1");
                    EventBus.getDefault().postSticky(goodsListBuyEvent);
                }
            });
        }
    }

    public class GridViewHolder extends BaseViewHolder {
        private TextView tvName, price, comment,type;
        private ImageView imageView;

        public GridViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.name_tv);
            price = (TextView) v.findViewById(R.id.price_tv);
            comment = (TextView) v.findViewById(R.id.comment_tv);
            type=(TextView) v.findViewById(R.id.type_tv);
            imageView = (ImageView) v.findViewById(R.id.thumbnail_iv);
        }
    }
}
