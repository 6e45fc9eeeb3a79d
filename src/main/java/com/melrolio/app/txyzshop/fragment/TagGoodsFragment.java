/*
 * Lists one section of a store's goods (new, hot or recommended, chosen by Tag) in a two-column
 * grid. onCreate reads storeid and Tag from the arguments, and onCreateView may replace them with
 * saved values. Each onResume shows a loading indicator and requests the store's index goods
 * again. The reply picks one list by Tag, then either shows noData or installs a new adapter. A
 * cell's cart icon posts a sticky GoodsListBuyEvent built from that item, and tapping the cell
 * opens goods detail.
 */
package com.melrolio.app.txyzshop.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.ReclyTagGoodsAdapter;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.GoodsListBuyEvent;
import com.melrolio.app.txyzshop.model.StoreIndexGoods;
import com.melrolio.app.txyzshop.model.StoreTagGoods;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TagGoodsFragment extends BaseFragment {

    @BindView(R.id.tag_recly)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;

    /**
     * Replaced on every reply and handed straight to the new adapter.
     */
    private List<StoreTagGoods.DataBean> data;
    /**
     * 1, 2 or 3 selects a list. Any other value leaves data empty, so noData is shown.
     */
    private int Tag;
    private int storeid;

    /**
     * onCreateView runs after onCreate, so saved values, when present, override the ones read from
     * the arguments. A missing key keeps the value read from the arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.storeid = savedInstanceState.getInt("storeid", this.storeid);
            this.Tag = savedInstanceState.getInt("Tag", this.Tag);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so without the key storeid is 0 and Tag 0 ends
            // in the noData branch.
            storeid = getArguments().getInt("storeid");
            Tag = getArguments().getInt("Tag");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from goods detail fetches again and installs a
        // fresh adapter.
        initDataNew();
    }



    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.tag_goods_frag, null);
        return view;
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initView() {

    }



    protected void initDataNew() {
        showtxyzshopLoad();
        DataUtils.getStoreIndexGoodsData(storeid,new DataUtils.Get<StoreIndexGoods>(){

            @Override
            public void Success(StoreIndexGoods storeIndexGoods) {
                // An empty default, since the switch has no default case; a Tag outside 1 to 3
                // reaches the size check with zero items.
                data=new ArrayList<>();
                // Tag picks the list: 1 new, 2 hot, 3 recommended
                switch (Tag){
                    case 1:
                        data=storeIndexGoods.getData().getNewX();
                        break;
                    case 2:
                        data=storeIndexGoods.getData().getHot();
                        break;
                    case 3:
                        data=storeIndexGoods.getData().getRecommend();
                        break;
                }
                // Dismissed before the null check, so the indicator closes even when the views are
                // already gone.
                dismisstxyzshopLoad() ;
                // Both views are null once the bindings are cleared; a reply after that stops
                // here.
                if (noData==null || recyclerView==null){
                    return;
                }
                // Returns before touching recyclerView, so an adapter from an earlier load stays
                // behind noData.
                if (data.size()==0){
                    noData.setVisibility(View.VISIBLE);
                    return;
                }
                noData.setVisibility(View.GONE);
                Log.d("pjb",Tag+"=========================");
                // A new layout manager and adapter are installed on each load, so the grid starts
                // again at the first item.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(new ReclyTagGoodsAdapter<StoreTagGoods.DataBean>(getContext(), R.layout.item_goods_grid,
                        data) {
                    @Override
                    protected void convert(ViewHolder holder, StoreTagGoods.DataBean item, int position) {
                        TextView name = (TextView) holder.getView(R.id.name_tv);
                        TextView price = (TextView) holder.getView(R.id.price_tv);
                        TextView num = (TextView) holder.getView(R.id.comment_tv);
                        TextView type = (TextView) holder.getView(R.id.type_tv);
                        ImageView gwc  = (ImageView) holder.getView(R.id.mimg_gwc);
                        TextView guige  = (TextView) holder.getView(R.id.comment_guige);

                        // The listener is set again on each bind and captures this item, so a
                        // recycled cell posts the goods it now shows.
                        gwc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsListBuyEvent event=new GoodsListBuyEvent();
                                event.setGoods_id(item.getGoods_id());
                                event.setName(item.getName());
                                event.setPrice(item.getPrice());
                                event.setMaximum_quantity(item.getMaximum_quantity());
                                event.setMinimum_quantity(item.getMinimum_quantity());
                                // The store field gets the item's quantity, skuId becomes a string
                                // by concatenation, and the type is fixed to "2".
                                event.setStore(item.getQuantity());
                                event.setStandard(item.getStandard());
                                event.setSkuId(""+item.getSkuid());
                                event.setMiddleNumber(item.getMiddleNumber());
                                event.setType("2");
                                // Sticky, so the last event stays stored and reaches subscribers
                                // that register later.
                                EventBus.getDefault().postSticky(event);
                            }
                        });

                        ImageView img = (ImageView) holder.getView(R.id.thumbnail_iv);
                        name.setText(item.getName());
                        AndroidUtils.setImageForError(mContext, img, item.getThumbnail());
                        price.setText(item.getPrice() + "");
                        type.setVisibility(View.GONE);
                        num.setText(item.getBuy_count() + "人已购买");

                        guige.setText("规格:"+item.getStandard());
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtils.gotoGoodDetailActivity(getActivity(), item.getGoods_id());
                            }
                        });
                    }
                });
            }

            @Override
            public void Errors(Throwable e) {
                dismisstxyzshopLoad() ;
                if (noData!=null)
                {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
