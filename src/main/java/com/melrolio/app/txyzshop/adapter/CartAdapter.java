/*
 * Renders the shopping cart as one row per store. Each store row holds a block per promotion
 * group, and each block holds a line per product. Bound rows are rebuilt from the CartModel data
 * on every bind, and nothing is written back to the models here. Every user action, such as
 * checking, changing a quantity, or opening a store, product or promotion, goes out through the
 * CartActionIInter callback set by setCartAction. isEditMode chooses between edit-mode and normal
 * check states and turns off the long-press menu; refresh redraws everything after the caller
 * changes datas or the mode.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    /**
     * Created from the constructor's Context and used for the store rows and all nested child
     * views.
     */
    private LayoutInflater inflater;
    /**
     * Public and held by reference; getItemCount treats null as empty, but binding reads it
     * directly.
     */
    public List<CartModel> datas;
    /**
     * Public flag read on each bind; changing it has no effect on rows already shown until refresh
     * is called.
     */
    public boolean isEditMode = false;

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the row's root in XML are not resolved
        // against the RecyclerView.
        return new CartViewHolder(inflater.inflate(R.layout.cart_item_parent_lay, null, false));
    }

    public CartAdapter(List<CartModel> data, Context context) {
        this.datas = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * May stay null; every call site checks it, so without it taps are simply ignored.
     */
    private CartActionIInter cartAction;

    public void setCartAction(CartActionIInter action) {
        cartAction = action;
    }

    /**
     * Callbacks through which the cart screen performs all changes; this adapter only reports the
     * user's intent and the ids involved.
     */
    public interface CartActionIInter {
        void storeCheck(CartModel data, int seller_id, boolean isCheck);

        void check(CartModel.PromotionListBean.ProductListBeanX data, int product_id, boolean isCheck);

        void updateGoodsNum(int product_id, int num);

        void toGoodsDetail(int goodId);

        void editPro(String seller_name, int seller_id, int product_id, List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> datas);

        void groupProDetail(CartModel.PromotionListBean data, int seller_id);

        void toStore(int seller_id);

        /**
         * Y is the product line's top edge in screen coordinates, as read in the long-click
         * handler.
         */
        void showOtherView(int Y, int product_id,int goods_id);
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, int position) {
        // The listeners below capture data, and they are replaced on every bind, so a recycled
        // holder acts on its current store.
        final CartModel data = datas.get(position);
        holder.setStoreName(data.getSeller_name());
        if (isEditMode) {
            // Edit mode has its own store selection, kept apart from the normal selection.
            holder.setStoreCheck(data.storeEditIsCheck());
        } else {
            holder.setStoreCheck(data.storeIsCheck());
        }

        // For example, a free amount of 30.5 shows "30.50元包邮"; zero or less shows that shipping is
        // already free.
        if (data.getFree_amount() > 0) {
            holder.cartStoreIsfreeship.setText(String.format(Locale.getDefault(), "%.2f元包邮", data.getFree_amount()));
        } else {
            holder.cartStoreIsfreeship.setText("已免运费");
        }


        // The holder may be recycled from another store, so its old promotion blocks must be
        // removed or they would pile up under the new ones.
        holder.clearChildView();
        for (CartModel.PromotionListBean bean : data.getPromotionList()) {
            // Every promotion block gets the store's full gift and coupon lists and matches
            // against them by id.
            holder.addChildView(createChildView(data.getSeller_id(), bean, data.getGiftList(), data.getGiftCouponList()));
        }
        holder.cartStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    cartAction.toStore(data.getSeller_id());
                }
            }
        });

        holder.storeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    // Reports the box's state after the click has toggled it, not the stored model
                    // value.
                    cartAction.storeCheck(data, data.getSeller_id(), holder.isCheck());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (datas == null) ? 0 : datas.size();
    }

    /**
     * Holds the fixed parts of a store row; the promotion blocks inside cartChildViewLayout are
     * rebuilt on every bind.
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        private CheckBox storeCheckBox;//店铺选择按钮
        private TextView cartStoreName;//店铺名称
        private TextView cartStoreIsfreeship;//店铺满足包邮提示
        private LinearLayout cartChildViewLayout;//子viewlayout

        public CartViewHolder(View view) {
            super(view);
            this.storeCheckBox = (CheckBox) view.findViewById(R.id.cart_store_checkbtn);
            this.cartStoreName = (TextView) view.findViewById(R.id.cart_store_name);
            this.cartStoreIsfreeship = (TextView) view.findViewById(R.id.cart_store_isfreeship);
            this.cartChildViewLayout = (LinearLayout) view.findViewById(R.id.cart_store_childviewlay);
        }


        private void setStoreName(String strName) {
            this.cartStoreName.setText(strName);
        }

        private void setStoreCheck(boolean isChecked) {
            this.storeCheckBox.setChecked(isChecked);
        }

        /**
         * Read inside a click handler, so it returns the state the user has just toggled to.
         */
        private boolean isCheck() {
            return this.storeCheckBox.isChecked();
        }

        private void setFreeShip(boolean isFreeShip) {
            this.cartStoreIsfreeship.setVisibility(isFreeShip ? View.VISIBLE : View.GONE);
        }

        private void addChildView(View childView) {
            this.cartChildViewLayout.addView(childView);
        }

        private void clearChildView() {
            cartChildViewLayout.removeAllViews();
        }
    }

    /**
     * Builds one promotion block: a banner describing the promotion, and beneath it one line per
     * product from createGoodsItem.
     */
    private View createChildView(final int seller_id, final CartModel.PromotionListBean data, List<CartModel.FullDiscountGift> gifts, List<CartModel.Coupon> coupons) {
        final View view = inflater.inflate(R.layout.cart_item_pro_parent_lay, null, false);
        LinearLayout cart_pro_childviewlay = (LinearLayout) view.findViewById(R.id.cart_pro_childviewlay);

        LinearLayout cart_item_pro_group = (LinearLayout) view.findViewById(R.id.cart_item_pro_group);
        TextView cart_item_pro_group_discount = (TextView) view.findViewById(R.id.cart_item_pro_group_discount);
        TextView cart_item_pro_group_full_minus = (TextView) view.findViewById(R.id.cart_item_pro_group_full_minus);
        TextView cart_item_pro_group_freeship = (TextView) view.findViewById(R.id.cart_item_pro_group_freeship);
        TextView cart_item_pro_group_gift = (TextView) view.findViewById(R.id.cart_item_pro_group_gift);
        TextView cart_item_pro_group_point = (TextView) view.findViewById(R.id.cart_item_pro_group_point);
        TextView cart_item_pro_group_bonus = (TextView) view.findViewById(R.id.cart_item_pro_group_bonus);
        TextView cart_item_pro_group_content = (TextView) view.findViewById(R.id.cart_item_pro_group_content);


        // Without a promotion type or detail, the banner is hidden and gets no click listener; the
        // products are still listed.
        if (data.getPromotion_type() == null || data.getActivity_detail() == null) {
            cart_item_pro_group.setVisibility(View.GONE);
        } else {
            cart_item_pro_group.setVisibility(View.VISIBLE);
            // Each enabled promotion kind shows its badge. The summary text is set only while the
            // content view is still blank, so the first kind in this order that writes text wins:
            // full minus, discount, free shipping, bonus, points, gift.
            if (data.getActivity_detail().getIs_full_minus() == 1) {
                cart_item_pro_group_full_minus.setVisibility(View.VISIBLE);
                if (cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    // A spread price of 0 means the threshold is met. For example, subtotal 80,
                    // spread 20 and discount 0 give "已满80.00元 还差20.00元 已优惠0.00元".
                    if (data.getSpreadPrice() == 0) {
                        cart_item_pro_group_content.setText(String.format("已满减 已优惠 %.2f元", data.getDiscountPrice()));
                    } else {
                        cart_item_pro_group_content.setText(String.format("已满%.2f元 还差%.2f元 已优惠%.2f元", data.getSubtotal(), data.getSpreadPrice(), data.getDiscountPrice()));
                    }

                }
            } else {
                cart_item_pro_group_full_minus.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_discount() == 1) {
                cart_item_pro_group_discount.setVisibility(View.VISIBLE);
                if (cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    if (data.getSpreadPrice() == 0) {
                        // The discount value is printed as given with two decimals, so 8.5 shows
                        // "已打8.50折".
                        cart_item_pro_group_content.setText(String.format("已满折 已打%.2f折", data.getActivity_detail().getDiscount_value()));
                    } else {
                        cart_item_pro_group_content.setText(String.format("已满%.2f元 还差%.2f元 已打%.2f折", data.getSubtotal(), data.getSpreadPrice(), data.getActivity_detail().getDiscount_value()));
                    }

                }
            } else {
                cart_item_pro_group_discount.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_free_ship() == 1) {
                cart_item_pro_group_freeship.setVisibility(View.VISIBLE);
                if (cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    cart_item_pro_group_content.setText("已免邮费");
                }

            } else {
                cart_item_pro_group_freeship.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_send_bonus() == 1) {
                cart_item_pro_group_bonus.setVisibility(View.VISIBLE);
                if (cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    // Text is set only if some coupon in the store's list has the promotion's
                    // bonus id. With no match, the summary stays blank and a later kind may fill
                    // it.
                    for (CartModel.Coupon coupon : coupons) {
                        if (coupon.getCoupon_id() == data.getActivity_detail().getBonus_id()) {
                            cart_item_pro_group_content.setText("送优惠券");
                        }
                    }
                }
            } else {
                cart_item_pro_group_bonus.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_send_point() == 1) {
                cart_item_pro_group_point.setVisibility(View.VISIBLE);
                if (cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    // Formats the point value with %d, which accepts only integer types.
                    cart_item_pro_group_content.setText(String.format("送%d积分", data.getActivity_detail().getPoint_value()));
                }
            } else {
                cart_item_pro_group_point.setVisibility(View.GONE);
            }

            if (data.getActivity_detail().getIs_send_gift() == 1) {
                cart_item_pro_group_gift.setVisibility(View.VISIBLE);
                if (cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    // When several gifts share the id, the last one found supplies the name.
                    for (CartModel.FullDiscountGift gift : gifts) {
                        if (gift.getGift_id() == data.getActivity_detail().getGift_id()) {
                            cart_item_pro_group_content.setText(String.format("送赠品  【%s】", gift.getGift_name()));
                        }
                    }
                }
            } else {
                cart_item_pro_group_gift.setVisibility(View.GONE);
            }
            // Tapping the banner opens the group's details with this block's data and store id.
            cart_item_pro_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartAction != null) {
                        cartAction.groupProDetail(data, seller_id);
                    }
                }
            });

        }


        cart_pro_childviewlay.removeAllViews();
        // A null or empty product list leaves the block with only its banner, or with nothing when
        // the banner is hidden.
        if (data.getProductList() != null && data.getProductList().size() > 0) {
            for (CartModel.PromotionListBean.ProductListBeanX ds : data.getProductList()) {
                cart_pro_childviewlay.addView(createGoodsItem(ds));
            }
        }
        return view;
    }

    /**
     * Builds one product line from a single ProductListBeanX and wires its checkbox, quantity
     * controls, tap and long-press to cartAction.
     */
    private View createGoodsItem(final CartModel.PromotionListBean.ProductListBeanX data) {
        final View view = inflater.inflate(R.layout.cart_item_child_lay, null, false);
        final LinearLayout ll_goods = view.findViewById(R.id.cart_item_goods_all);
        final LinearLayout singleLayout = (LinearLayout) view.findViewById(R.id.cart_item_pro_single);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cart_item_checkbtn);
        ImageView goodsIv = (ImageView) view.findViewById(R.id.cart_item_goods_iv);
        TextView nameTv = (TextView) view.findViewById(R.id.cart_item_goods_name);
        TextView specTv = (TextView) view.findViewById(R.id.cart_item_goods_spec);
        TextView priceTv = (TextView) view.findViewById(R.id.cart_item_goods_price);
        final LinearLayout otherLay = view.findViewById(R.id.cart_likedelete_lay);
        TextView like = (TextView) view.findViewById(R.id.cart_item_like);
        TextView delete = (TextView) view.findViewById(R.id.cart_item_delete);

        ImageButton numReduceBtn = (ImageButton) view.findViewById(R.id.cart_item_goods_numreduce);
        ImageButton numAddBtn = (ImageButton) view.findViewById(R.id.cart_item_goods_numadd);
        final EditText goodsNum = (EditText) view.findViewById(R.id.cart_item_goods_numtv);

        final TextView singleContent = view.findViewById(R.id.cart_item_pro_single_content);
        final TextView singleEdit = (TextView) view.findViewById(R.id.cart_item_pro_single_edit);

        // The option line is shown only when some entry is checked. With several checked entries,
        // the last one's title is displayed, and its edit link passes the whole list.
        if (data.getSingle_list() != null && data.getSingle_list().size() > 0) {
            for (CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX single : data.getSingle_list()) {
                if (single.getIs_check() == 1) {
                    singleContent.setText(single.getTitle());
                    singleEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cartAction != null) {
                                cartAction.editPro(data.getSeller_name(), data.getSeller_id(), data.getProduct_id(), data.getSingle_list());
                            }
                        }
                    });
                    singleLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Edit mode uses the model's local selection flag; normal mode treats an is_check value of
        // 1 as checked.
        if (isEditMode) {//判断管理模式
            checkBox.setChecked(data.isCheck());
        } else {
            checkBox.setChecked(data.getIs_check() == 1);
        }
        AndroidUtils.setImageForError(goodsIv.getContext(), goodsIv, data.getGoods_image());//载入图片
        nameTv.setText(data.getName());//设置商品名称
        specTv.setText(data.getSpecString());//设置商品规格
        //设置价格
        priceTv.setText(AndroidUtils.formatPrice(data.getSubtotal()));
        //设置商品数量
        goodsNum.setText(String.format("%d", data.getNum()));

        //===============添加监听
        goodsNum.addTextChangedListener(new TextChangeWatcher(goodsNum, data.getProduct_id()));

        numAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field's current text is the base. An empty or non-numeric value makes
                // Integer.valueOf throw NumberFormatException, and the click is then ignored.
                int i;
                try {
                    i = Integer.valueOf(goodsNum.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // Only the callback gets the new count; this handler does not change the field's
                // text. For example, text "3" sends 4.
                int tempNum = i + 1;
                if (cartAction != null) {
                    cartAction.updateGoodsNum(data.getProduct_id(), tempNum);
                }
            }
        });
        numReduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                try {
                    i = Integer.valueOf(goodsNum.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // A result below 1 is not sent, so text "1" stays at 1 and this button cannot
                // empty the line.
                int tempNum = i - 1;
                if (cartAction != null && tempNum > 0) {
                    cartAction.updateGoodsNum(data.getProduct_id(), tempNum);
                }
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    // Sends the state after the click has toggled it.
                    cartAction.check(data, data.getProduct_id(), checkBox.isChecked());
                }
            }
        });
        ll_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    cartAction.toGoodsDetail(data.getGoods_id());
                }
            }
        });
        ll_goods.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long-press menu is offered only outside edit mode. True is returned either
                // way, so a long press never also fires the click that opens the product details.
                if (!isEditMode) {
                    int[] location = new int[2];
                    // getLocationOnScreen fills x at index 0 and y at index 1; only y is passed
                    // on.
                    ll_goods.getLocationOnScreen(location);
                    if (cartAction != null) {
                        cartAction.showOtherView(location[1], data.getProduct_id(),data.getGoods_id());
                    }
                }
                return true;
            }
        });
        otherLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the like/delete overlay hides it.
                otherLay.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same view type, so any recycled holder can serve any store.
        return 1;
    }

    /**
     * Debounces typing in a quantity field: each edit cancels the pending send and schedules a new
     * one two seconds later, so only the last value is sent.
     */
    private class TextChangeWatcher implements TextWatcher {
        private EditText mEditText;
        /**
         * Created on the thread that builds the row, normally the UI thread, so the runnable runs
         * there too.
         */
        private Handler handler = new Handler();
        private int proId;
        private int num;
        /**
         * Reads proId and num when it runs, not when it was posted.
         */
        private Runnable sendRunnable = new Runnable() {
            @Override
            public void run() {
                if (cartAction != null) {
                    cartAction.updateGoodsNum(proId, num);
                }
            }
        };

        public TextChangeWatcher(EditText mEditText, int proId) {
            this.mEditText = mEditText;
            this.proId = proId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Removal only affects this watcher's own runnable, so another row's pending update
            // still runs with that row's values.
            handler.removeCallbacks(sendRunnable);
        }

        @Override
        public void afterTextChanged(Editable s) {//当文本改变时
            // The number is stored right after posting. The runnable runs later on the same thread,
            // so it always sees this value or a newer one.
            handler.postDelayed(sendRunnable, 2000);
            // For example, if the field goes from "1" to "12" within two seconds, the first send
            // is cancelled and 12 is sent once, two seconds after the second key.
            num = StringUtil.string2int(mEditText.getText().toString().trim());
        }
    }
}
