/*
 * Shows a store's goods in a RecyclerView either as list rows or as grid cells, chosen by one type
 * field that getItemViewType returns for every position. onCreateViewHolder inflates the matching
 * layout and registers the adapter itself as click and long-click handler. onBindViewHolder fills
 * each view and stores its position in the item's tag, which onClick and onLongClick forward as a
 * string to the listeners set through the setters. Each holder's cart button builds a
 * GoodsListBuyEvent from its bound item and posts it as a sticky EventBus event.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.event.GoodsListBuyEvent;
import com.melrolio.app.txyzshop.model.StoreGoodsList;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreGoodsListAdapter extends RecyclerView.Adapter<StoreGoodsListAdapter.BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public List<StoreGoodsList.DataBean> data;
    private Context mContext;
    /**
     * Both listener fields are typed by GoodsListAdapter's interfaces, and the setters accept
     * those same types.
     */
    private GoodsListAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private GoodsListAdapter.OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
    /**
     * 0 selects list rows; any other value selects grid cells.
     */
    private int type = 0;
    private LayoutInflater inflater;
    public StoreGoodsListAdapter(Context context, List<StoreGoodsList.DataBean> data) {
        this.data = data;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Appends by calling addAll on the list instance already held, so the list the caller passed
     * in through the constructor or setData grows too.
     */
    public void addData(List<StoreGoodsList.DataBean> addDataBeanList) {
        List<StoreGoodsList.DataBean> nowDataBeanList = data;
        data = null;
        notifyDataSetChanged();
        nowDataBeanList.addAll(addDataBeanList);
        data = nowDataBeanList;
        notifyDataSetChanged();

    }

    /**
     * Keeps the given list by reference, without copying it.
     */
    public void setData(List<StoreGoodsList.DataBean> data) {
        this.data = null;
        notifyDataSetChanged();
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Assumes data is non-null when RecyclerView asks for the count.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the whole list switches layout together.
        return type;
    }
    public class LinearViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView tvName;
        private TextView price;
        private TextView comment;
        private ImageView mimg_gwc;
        private TextView type;
        /**
         * Set on each bind and read by the cart click to pick the item, so it always names the
         * last position bound to this holder.
         */
        private int position;
        public LinearViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.name_tv);
            this.price = (TextView) view.findViewById(R.id.price_tv);
            this.comment = (TextView) view.findViewById(R.id.comment_tv);
            this.type = (TextView) view.findViewById(R.id.type_tv);
            this.imageView = view.findViewById(R.id.thumbnail_iv);
            this.mimg_gwc = view.findViewById(R.id.mimg_gwc);
            // Collects the bound item's id, name, price, quantity limits, stock, spec and SKU into
            // an event; this list version carries no middle number.
            mimg_gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsListBuyEvent goodsListBuyEvent = new GoodsListBuyEvent();
                    goodsListBuyEvent.setGoods_id(data.get(position).getGoods_id());
                    goodsListBuyEvent.setName(data.get(position).getName());
                    goodsListBuyEvent.setPrice(data.get(position).getPrice());
                    goodsListBuyEvent.setMaximum_quantity(data.get(position).getMaximum_quantity());
                    goodsListBuyEvent.setMinimum_quantity(data.get(position).getMinimum_quantity());
                    goodsListBuyEvent.setStore(data.get(position).getQuantity());
                    goodsListBuyEvent.setStandard(data.get(position).getStandard());
                    // A positive numeric skuid wins, turned to text: skuid 57 gives "57", while
                    // skuid 0 falls back to the string from getSkuId().
                    if(data.get(position).getSkuid()>0) {
                        goodsListBuyEvent.setSkuId(data.get(position).getSkuid()+"");
                    }else {
                        goodsListBuyEvent.setSkuId(data.get(position).getSkuId());
                    }
                   goodsListBuyEvent.setType("2");
                    // A sticky post keeps this event as the latest of its type, so subscribers
                    // registering afterwards still receive it.
                    EventBus.getDefault().postSticky(goodsListBuyEvent);
                }
            });

        }
    }
    public class GridViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView tvName;
        private TextView price;
        private TextView comment;
        private TextView comment_guige;
        private ImageView mimg_gwc;
        private TextView type;
        private int position;
        public GridViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.name_tv);
            this.price = (TextView) view.findViewById(R.id.price_tv);
            this.comment = (TextView) view.findViewById(R.id.comment_tv);
            this.type = (TextView) view.findViewById(R.id.type_tv);
            this.imageView = view.findViewById(R.id.thumbnail_iv);
            this.mimg_gwc = view.findViewById(R.id.mimg_gwc);
            // Only the grid layout has a separate view for the specification.
            this.comment_guige = view.findViewById(R.id.comment_guige);
            mimg_gwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsListBuyEvent goodsListBuyEvent = new GoodsListBuyEvent();
                    goodsListBuyEvent.setGoods_id(data.get(position).getGoods_id());
                    goodsListBuyEvent.setName(data.get(position).getName());
                    goodsListBuyEvent.setPrice(data.get(position).getPrice());
                    goodsListBuyEvent.setMaximum_quantity(data.get(position).getMaximum_quantity());
                    goodsListBuyEvent.setMinimum_quantity(data.get(position).getMinimum_quantity());
                    goodsListBuyEvent.setStore(data.get(position).getQuantity());
                    goodsListBuyEvent.setStandard(data.get(position).getStandard());
                    if(data.get(position).getSkuid()>0) {
                        goodsListBuyEvent.setSkuId(data.get(position).getSkuid()+"");
                    }else {
                        goodsListBuyEvent.setSkuId(data.get(position).getSkuId());
                    }
                    // Unlike the list row, the grid event also carries the middle number.
                    goodsListBuyEvent.setMiddleNumber(data.get(position).getMiddleNumber());
                    goodsListBuyEvent.setType("2");
                    EventBus.getDefault().postSticky(goodsListBuyEvent);
                }
            });

        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast follows the current type, so holders made under one type must not be bound
        // after setType switches it.
        if (type == 0) {
            LinearViewHolder viewholder = (LinearViewHolder)holder;
            viewholder.position = position;
            viewholder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, viewholder.imageView, AndroidUtils.TestImagePlun(data.get(position).getThumbnail()));
            // A list row puts spec and sales into one line, for example "规格：10g  已售25盒", whereas
            // the grid splits them across two views.
            viewholder.comment.setText("规格："+data.get(position).getStandard()+"  已售"+data.get(position).getBuy_count()+"盒");
            viewholder.price.setText("" + data.get(position).getPrice());
            viewholder.type.setVisibility(View.GONE);
            // This tag is the position that onClick and onLongClick later send on as text.
            viewholder.itemView.setTag(position);
        } else {
            GridViewHolder viewholder = (GridViewHolder)holder;
            viewholder.position = position;
            viewholder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, viewholder.imageView, AndroidUtils.TestImagePlun(data.get(position).getThumbnail()));
            viewholder.price.setText("" + data.get(position).getPrice());
            viewholder.type.setVisibility(View.GONE);
            viewholder.comment.setText("已售"+data.get(position).getBuy_count()+"盒");
            viewholder.comment_guige.setText("规格："+data.get(position).getStandard());
            viewholder.itemView.setTag(position);
        }
    }

    /**
     * Forwards the tapped item's tag as a string, such as "3" for the fourth item; taps do nothing
     * until a listener is set.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, String.valueOf(view.getTag()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Passing parent with attachToRoot false applies the layout's params while leaving
            // attachment to RecyclerView.
            View view = inflater.inflate(R.layout.item_goods_list, parent, false);
            LinearViewHolder holder = new LinearViewHolder(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            return holder;
        }
        View view = inflater.inflate(R.layout.item_goods_grid, parent, false);
        GridViewHolder holder = new GridViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemClick(view, String.valueOf(view.getTag()));
        }
        // Returns true even with no listener, so a long press is always consumed and no ordinary
        // click follows it.
        return true;
    }
    public void setOnItemClickListener(GoodsListAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemLongClickListener(GoodsListAdapter.OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
    /**
     * Common supertype that lets onCreateViewHolder return either the list holder or the grid
     * holder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String msg);
    }
    public interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String msg);
    }
    /**
     * Changing the type alone redraws nothing; the layout only changes for holders created and
     * bound afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }
}
