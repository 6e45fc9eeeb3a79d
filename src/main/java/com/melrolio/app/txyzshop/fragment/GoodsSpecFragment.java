/*
 * Lets the user pick a spec combination and a quantity for one goods item before adding it to the
 * cart. The goods arrive serialized in the arguments, and the host must be a GoodsActivity, whose
 * goodsActDetail supplies the promotion price and seckill limit. After showing the basic item
 * data, initDatas asks DataUtils for the spec data. On success, initSpec builds one row of
 * selectable value chips per spec and selectSpec maps the current chips to a product. Chip clicks
 * and quantity steps go back through selectSpec, and the matched product is posted as a sticky
 * SpecEvent and passed to setSpecGoods.
 */
package com.melrolio.app.txyzshop.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.GoodsActivity;
import com.melrolio.app.txyzshop.base.BaseFragment;
import com.melrolio.app.txyzshop.event.SpecEvent;
import com.melrolio.app.txyzshop.event.WheelEvent;
import com.melrolio.app.txyzshop.model.GoodSingle;
import com.melrolio.app.txyzshop.model.GoodSpec;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.app.txyzshop.view.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecFragment extends BaseFragment implements View.OnClickListener {
    private static final String GOODS_INFO_EXTRA = "goods_info_extra";
    GoodsDetailFragment fragment;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    /**
     * Purchase step size: quantities are counted in multiples of it. It stays 1 unless the spec
     * data gives a positive middle number.
     */
    private int middle = 1;
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.goodsSpec_ll)
    LinearLayout goodsSpec_ll;
    @BindView(R.id.count_et)
    EditText count_et;
    @BindView(R.id.sn_tv)
    TextView sn_tv;
    @BindView(R.id.addToCart_tv)
    TextView toCart;
    @BindView(R.id.mimage_teamurl)
    SimpleDraweeView barcodeImage;
    /**
     * Item passed in through newInstance; plus and minus fall back to its stock and price while
     * thisGoods is still null.
     */
    private GoodSingle.DataBean goods;
    private boolean hasSpec = false;

    private String maximum_quantity;
    private String minimum_quantity;

    private List<GoodSpec.DataBean.ProductListBean> proList = null;
    private HashMap<Integer, Integer> selectedMap = new HashMap<Integer, Integer>();//已选择的购物规格项<规格id,规格项id>
    private List<GoodSpec.SpecParent> specList = null;
    private GoodsActivity goodsActivity;
    /**
     * Product matched by the latest selectSpec run; null until the spec data has loaded and been
     * matched.
     */
    private GoodSpec.DataBean.ProductListBean thisGoods = null;

    public static GoodsSpecFragment newInstance(GoodSingle.DataBean goods) {
        GoodsSpecFragment fragment = new GoodsSpecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GOODS_INFO_EXTRA, goods);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_goods_spec, null);
        return rootView;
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
        init();
    }

    public void init() {
        // The cast requires the host activity to be a GoodsActivity; its goodsActDetail is read
        // throughout.
        goodsActivity = (GoodsActivity) getActivity();
        inflater = LayoutInflater.from(getContext());
        initDatas();
    }

    public void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goods = (GoodSingle.DataBean) bundle.getSerializable(GOODS_INFO_EXTRA);

        }
        if (goods == null) {
            return;
        }
        if (!TextUtils.isEmpty(goods.getBarcodeImg())) {
            barcodeImage.setImageURI(Uri.parse(goods.getBarcodeImg()));
        }


        sn_tv.setText(String.format("商品编号:%s", goods.getSn()));
        Glide.with(getActivity()).load(goods.getThumbnail())
                .crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(thumbnail_iv);

        // A promotion price already set on the activity replaces the item's own price text.
        if (goodsActivity.goodsActDetail.promotionPrice == null) {
            price_tv.setText(String.format("￥%.2f", goods.getPrice()));
        } else {
            price_tv.setText(goodsActivity.goodsActDetail.promotionPrice);
        }
        // With no stock, the count shows 0 and the cart button is greyed and made unclickable.
        if (goods.getEnable_quantityInt() == 0) {
            count_et.setText("0");
            toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // The spec request is asynchronous. Until Success runs, proList and specList stay null, so
        // selectSpec returns early and thisGoods stays null. Both the error and the success path
        // post a sticky WheelEvent(false).
        DataUtils.getGoodSpec(goods.getGoods_id(), new DataUtils.Get<GoodSpec>() {
            @Override
            public void Errors(Throwable e) {
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }

            @Override
            public void Success(GoodSpec goodSpec) {
                GoodSpec.DataBean data = goodSpec.getData();
                proList = data.getProductList();
                specList = data.getSpecList();
                hasSpec = data.getHave_spec() == 1;
                minimum_quantity = data.getMinimum_quantity();
                maximum_quantity = data.getMaximum_quantity();
                middle = 1;
                // For example, a middle number of 5 sets the step to 5, while 0 or a negative
                // value keeps the step at 1.
                if (StringUtil.string2int(data.getMiddleNumber() + "") > 0) {
                    middle = StringUtil.string2int(data.getMiddleNumber() + "");
                }
                // The count starts at the server's minimum quantity.
                count_et.setText(minimum_quantity);
                initSpec();
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }
        });
    }

    private void initSpec() {
        if (specList == null || specList.size() == 0) {
            return;
        }

        for (int i = 0; i < specList.size(); i++) {
            GoodSpec.SpecParent specPar = specList.get(i);
            View specView = inflater.inflate(R.layout.item_goods_spec, container, false);
            ((TextView) specView.findViewById(R.id.spec_name)).setText(specList.get(i).getSpecName());
            // add spec value
            FlowLayout valueLayout = (FlowLayout) specView.findViewById(R.id.spec_value_layout);
            // The row's FlowLayout carries the spec id and each chip carries its value id; onClick
            // reads both tags to update selectedMap.
            valueLayout.setTag(specList.get(i).getSpecParentId());
            for (int j = 0; j < specPar.getValues().size(); j++) {

                GoodSpec.SpecParent.SpecValue tempSpVaValue = specPar.getValues().get(j);
                TextView valueText = new TextView(specView.getContext());
                valueText.setTextSize(13);
                valueText.setTextColor(getResources().getColor(R.color.pd_black_68));
                valueText.setEllipsize(TextUtils.TruncateAt.END);
                valueText.setGravity(Gravity.CENTER);
                valueText.setBackgroundResource(R.drawable.pd_style_c_bg);
                valueText.setPadding(15, 5, 15, 5);
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(5, 5, 5, 5);
                valueText.setLayoutParams(lp);
                valueText.setMinWidth(64);
                valueText.setSingleLine();
                valueText.setText(tempSpVaValue.getSpec_value());
                valueText.setTag(tempSpVaValue.getSpec_value_id());
                valueText.setOnClickListener(this);
                // The first value of every spec with values starts selected and is recorded, so
                // selectSpec has one value per such spec to match against.
                if (j == 0) {
                    valueText.setSelected(true);//默认选中第一项
                    selectedMap.put(specPar.getSpecParentId(), tempSpVaValue.getSpec_value_id());
                }
                valueLayout.addView(valueText, j);
            }

            goodsSpec_ll.addView(specView, i);
        }
        // Matching runs once after all rows exist, so the initial selection picks a product right
        // away.
        selectSpec();

    }

    @SuppressLint("DefaultLocale")
    private void selectSpec() {
        if (proList == null) {
            return;
        }
        // Match key: the selected value ids, sorted and concatenated. For example {12, 3} sorts to
        // [3, 12] and gives "3,12,". Each product's value ids are keyed the same way, so the order
        // of selection does not matter.
        Integer[] selectedIdArr = new Integer[selectedMap.size()];//排序后的选择项索引数组
        selectedMap.values().toArray(selectedIdArr);
        Arrays.sort(selectedIdArr);//排序
        StringBuilder sb = new StringBuilder();//用于拼接的字符串
        for (Integer anIdArr : selectedIdArr) {
            sb.append(anIdArr).append(',');
        }


        GoodSpec.DataBean.ProductListBean goods = null;
        int productIndex = 0;
        // Without specs, or when no product key equals the selection key, productIndex stays 0 and
        // the first product is used; when several products match, the last one wins.
        if (hasSpec) {
            for (int i = 0; i < proList.size(); i++) {
                Integer[] gsIdArr = new Integer[proList.get(i).getSpecList().size()];
                for (int j = 0; j < proList.get(i).getSpecList().size(); j++) {
                    gsIdArr[j] = proList.get(i).getSpecList().get(j).getSpec_value_id();

                }
                Arrays.sort(gsIdArr);//排序
                StringBuilder sb2 = new StringBuilder();
                for (Integer gsen : gsIdArr) {
                    sb2.append(gsen).append(',');
                }
                if (sb.toString().equals(sb2.toString())) {
                    productIndex = i;
                }
            }
        }
        // proList must hold at least one product, since index 0 is read even when nothing matched.
        goods = proList.get(productIndex);
        if (goods != null) {

            // The quantity limits from the spec response are copied onto the matched product.
            if (maximum_quantity != null) {
                goods.setMaximum_quantity(maximum_quantity);
            }
            if (minimum_quantity != null) {
                goods.setMinimum_quantity(minimum_quantity);
            }
            if (goodsActivity.goodsActDetail.promotionPrice == null) {
                price_tv.setText(String.format("%.2f", goods.getPrice()));
            } else {
                price_tv.setText(goodsActivity.goodsActDetail.promotionPrice);
            }
            sn_tv.setText("商品编号:" + goods.getSn());//商品编号
            // The product's buy count is refreshed from the count field on every match, so later
            // steps and chip changes carry the current count.
            goods.setBuyCount(AndroidUtils.toInt(count_et.getText().toString(), 1));

            thisGoods = goods;

            // When the matched product has no stock, the count is reset to 1 and the cart button
            // disabled; otherwise the button is restored.
            if (thisGoods.getEnable_quantity() == 0) {
                count_et.setText("1");
                toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
                toCart.setTextColor(Color.parseColor("#d0d0d0"));
                toCart.setClickable(false);
            } else {

                toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
                toCart.setTextColor(getResources().getColor(R.color.white));
                toCart.setClickable(true);
            }
        }
        // Sticky, so a subscriber that registers later still receives the current product; the
        // activity also receives it directly.
        EventBus.getDefault().postSticky(new SpecEvent(goods));
        goodsActivity.setSpecGoods(goods);
        EventBus.getDefault().postSticky(new WheelEvent(false));

    }

    @OnClick(R.id.addToCart_tv)
    void addToCart() {

        // Example: with a step of 5, a count of 12 leaves 12 % 5 = 2 and is refused with a toast,
        // while 10 passes and goes to the activity as text.
        int num = StringUtil.string2int(count_et.getText().toString());

        if (num % middle != 0) {
            toastL("请按" + middle + "的倍数购买");
            return;
        }
        goodsActivity.setSpecGoodNum(count_et.getText().toString());
        goodsActivity.addToCart();

    }

    @OnClick(R.id.minus_iv)
    void minus() {
        // Integer division first rounds the count down to a whole number of steps. With a step of
        // 5, a count of 12 gives 12 / 5 - 1 = 1, shown as 5; the result never drops below 0.
        int num = (StringUtil.string2int(count_et.getText().toString()) / middle) - 1;
        if (num < 0) {
            num = 0;
        }
        count_et.setText(String.format("%d", (num * middle)));
        // Re-running selectSpec copies the new count into the matched product's buy count.
        selectSpec();

        // A secKillNum of -1 means no seckill limit. Otherwise, counts up to that limit show the
        // promotion price and switch the promotion on, and larger counts show the product's own
        // price.
        if (Integer.valueOf(count_et.getText().toString().trim()) <= goodsActivity.goodsActDetail.secKillNum && goodsActivity.goodsActDetail.secKillNum != -1) {
            price_tv.setText(goodsActivity.goodsActDetail.promotionPrice);
            goodsActivity.goodsActDetail.promotionConfig(true);
        } else if (thisGoods == null) {
            price_tv.setText(String.format("%.2f", goods.getPrice()));
        } else {
            price_tv.setText(String.format("%.2f", thisGoods.getPrice()));

        }

    }

    @OnClick(R.id.plus_iv)
    void plus() {
        // With a step of 5, a count of 12 gives 12 / 5 + 1 = 3 steps, so the target is 15.
        int num = (StringUtil.string2int(count_et.getText().toString()) / middle) + 1;
        if (num < 0) {
            num = 0;
        }
        int enable_quantity = 0;
        if (thisGoods == null) {
            enable_quantity = goods.getEnable_quantityInt();
        } else {

            enable_quantity = thisGoods.getEnable_quantity();
        }
        // The step is refused when the available stock is not above the target; stock of 15
        // refuses a target of 15.
        if (enable_quantity <= (num * middle)) {
            toastL("已超出可买数量！");
            return;
        }
        count_et.setText(String.format("%d", (num * middle)));
        selectSpec();
        // Crossing above an active seckill limit reverts to the product's own price and switches
        // the promotion off.
        if (Integer.valueOf(count_et.getText().toString().trim()) > goodsActivity.goodsActDetail.secKillNum && goodsActivity.goodsActDetail.secKillNum != -1) {
            price_tv.setText(String.format("%.2f", thisGoods == null ? goods.getPrice() : thisGoods.getPrice()));
            goodsActivity.goodsActDetail.promotionConfig(false);

        }

    }

    @Override
    public void onClick(View v) {
        // The clicked chip's parent is the spec row's FlowLayout, whose children are all TextView
        // chips built in initSpec.
        FlowLayout flowLayout = (FlowLayout) v.getParent();
        //遍历flowLayout里的textView并将之前选中的置为未选择,并将新选中项放入已选map中
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView valueTextView = (TextView) flowLayout.getChildAt(i);
            if (valueTextView.isSelected()) {
                valueTextView.setSelected(false);
                selectedMap.remove(flowLayout.getTag());
            }
        }
        TextView valueTextView = (TextView) v;
        valueTextView.setSelected(true);
        // Replacing the spec's entry keeps exactly one value per spec in selectedMap before the
        // product is matched again.
        Integer specId = (Integer) flowLayout.getTag();//规格id
        Integer specValueId = (Integer) valueTextView.getTag();//规格项id
        selectedMap.put(specId, specValueId);
        selectSpec();
    }

    /**
     * Ends the seckill: restores the item's own price and clears the promotion price and limit on
     * the shared activity detail. The -1 limit turns off the seckill checks in plus and minus.
     */
    public void overSecKill() {
        price_tv.setText(String.format("%.2f", goods.getPrice()));
        goodsActivity.goodsActDetail.promotionPrice = null;
        goodsActivity.goodsActDetail.secKillNum = -1;
    }
}
