/*
 * Backs a swipeable list of followed shops shown by the followed-shops activity. generateView
 * inflates a row and fillValues binds the shop logo and name to it. Tapping the row content opens
 * ShopActivity for that shop. Tapping the delete icon or long-pressing the content asks for
 * confirmation, then calls DataUtils.unCollectStore. On success it removes the entry from the
 * shared list, refreshes the rows, posts a sticky LikeEvent and shows or hides the empty-state
 * view.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.MyFvaShoreActivity;
import com.melrolio.app.txyzshop.activity.ShopActivity;
import com.melrolio.app.txyzshop.event.LikeEvent;
import com.melrolio.app.txyzshop.model.LoveStoreModel;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的关注适配器
 */

public class LoveShopAdapter extends BaseSwipeAdapter {
    /**
     * Held by reference, not copied, so the removals made after a successful unfollow also change
     * the caller's list.
     */
    private List<LoveStoreModel.DataBean> data;
    private MyFvaShoreActivity context;
    private LayoutInflater inflater;
    /**
     * Empty-state view owned by the activity; only the unfollow success callbacks change its
     * visibility.
     */
    private LinearLayout noData;

    public LoveShopAdapter(List<LoveStoreModel.DataBean> data, MyFvaShoreActivity context, LinearLayout noData) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.noData = noData;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LoveStoreModel.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Id of the swipe layout inside love_store_lay, which BaseSwipeAdapter uses to find the
        // swipeable part of each row.
        return R.id.swite;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated without a parent, so the row root gets no LayoutParams from the list at inflate
        // time.
        return inflater.inflate(R.layout.love_store_lay,null);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // A new holder is built on every fill and is not stored on the view, so all findViewById
        // lookups run again each time a row is bound.
        final ViewHolder holder = new ViewHolder();
        holder.logo = (ImageView) convertView.findViewById(R.id.store_logo);
        holder.store_name = (TextView) convertView.findViewById(R.id.store_name);
        holder.store_join = (Button) convertView.findViewById(R.id.store_join);
        holder.delete_favgoods = (ImageView) convertView.findViewById(R.id.delete_favgoods);
        holder.content = (LinearLayout) convertView.findViewById(R.id.content);


        final LoveStoreModel.DataBean dataBean = getItem(position);
        AndroidUtils.setImageForError(context, holder.logo, AndroidUtils.TestImagePlun(dataBean.getShop_logo()));
        holder.store_name.setText(dataBean.getShop_name());


        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopActivity.class);
                intent.putExtra("storeid",dataBean.getShop_id());
                // The extra "storeid" carries the shop id to ShopActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
                // Must run right after startActivity so the push-left animations apply to this
                // transition.
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });

        holder.delete_favgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the entry by the position captured at bind time, shadowing the outer
                // dataBean of the same name.
                final LoveStoreModel.DataBean dataBean = getItem(position);

                // The prompt includes the shop name; choosing no() does nothing, so the list and
                // server stay unchanged.
                AndroidUtils.createDialog( "确认取消对" + dataBean.getShop_name() + "的关注？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        // The loading dialog is shown before the request and dismissed in both the
                        // Errors and Success callbacks.
                        final MyDialog dialog = AndroidUtils.createLoadingDialog(context);
                        dialog.show();

                        DataUtils.unCollectStore(dataBean.getShop_id(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable errors) {
                                // On failure only the dialog is closed and the error message
                                // shown; the list keeps the entry.
                                dialog.dismiss();
                                AndroidUtils.show(errors.getMessage());

                            }

                            @Override
                            public void Success(ToCart data) {
                                dialog.dismiss();
                                // Removes by object rather than by index, so the entry the user
                                // confirmed is the one taken out even if the list order shifted.
                                LoveShopAdapter.this.data.remove(dataBean);
                                notifyDataSetChanged();
                                //代表更新的属于关注商店
                                EventBus.getDefault().postSticky(new LikeEvent(1));
                                AndroidUtils.show("取消关注成功！");
                                // Example: unfollowing the last of one shop leaves size 0, so the
                                // empty-state view becomes visible.
                                if (LoveShopAdapter.this.data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        });


                    }

                    @Override
                    public void no() {

                    }
                });
            }
        });


        // Long press runs the same confirm, unfollow and refresh flow as the delete icon.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final LoveStoreModel.DataBean dataBean = getItem(position);

                AndroidUtils.createDialog( "确认取消对" + dataBean.getShop_name() + "的关注？", context, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        final MyDialog dialog = AndroidUtils.createLoadingDialog(context);
                        dialog.show();

                        DataUtils.unCollectStore(dataBean.getShop_id(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable errors) {
                                dialog.dismiss();
                                AndroidUtils.show(errors.getMessage());

                            }

                            @Override
                            public void Success(ToCart data) {
                                dialog.dismiss();
                                LoveShopAdapter.this.data.remove(dataBean);
                                notifyDataSetChanged();
                                //代表更新的属于关注商店
                                EventBus.getDefault().postSticky(new LikeEvent(1));
                                AndroidUtils.show("取消关注成功！");
                                if (LoveShopAdapter.this.data.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        });


                    }

                    @Override
                    public void no() {

                    }
                });
                // Returning true consumes the long press, so the content's click listener does not
                // also open the shop.
                return true;
            }
        });
    }

    /**
     * Plain container for one row's views, filled by hand in fillValues.
     */
    class ViewHolder {
        ImageView logo;
        TextView store_name;
        Button store_join;
        ImageView delete_favgoods;
        LinearLayout content;
    }


}
