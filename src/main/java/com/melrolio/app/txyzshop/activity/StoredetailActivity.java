/*
 * Shows a store's profile and counts, lets the user follow or unfollow the store, and opens its
 * goods lists. init runs initDatas, which reads the store id from the intent and fetches store
 * info into the views. It then runs initViewOper to wire the entries. The all-goods entry passes
 * storeid and a category through Application to StoreGoodsActivity; the new, recommended and hot
 * entries pass storeid and a tag to StoreTagActivity. Follow state lives only in which of
 * loveFlagTrue and loveFlagFlase is visible. The love click reads that state to choose a call, and
 * on success flips the views, adjusts the shown count and posts a sticky StoreLoveEvent.
 */
package com.melrolio.app.txyzshop.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.StoreLoveEvent;
import com.melrolio.app.txyzshop.model.StoreDetil;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

public class StoredetailActivity extends BaseActivity {

  /**
   * Stays 0 without an intent and becomes -1 when the intent has no storeid extra; either value is
   * sent to the requests as is.
   */
  private int storeid;
  @BindView(R.id.back_iv)
  ImageView back;
  @BindView(R.id.title_tv)
  TextView title;

  @BindView(R.id.store_icon)
  ImageView storeIcon;
  @BindView(R.id.store_name)
  TextView storeName;
  @BindView(R.id.love_flag_flase)
  LinearLayout loveFlagFlase;
  @BindView(R.id.love_flag_true)
  LinearLayout loveFlagTrue;
  @BindView(R.id.lovesum)
  TextView lovesum;
  @BindView(R.id.Store_conment)
  TextView conent;

  @BindView(R.id.all)
  LinearLayout all;
  @BindView(R.id.all_tv)
  TextView all_tv;

  @BindView(R.id.new_)
  LinearLayout newll;
  @BindView(R.id.new_tv)
  TextView new_tv;
  @BindView(R.id.tuijian_tv)
  TextView tujian_tv;
  @BindView(R.id.hot_tv)
  TextView hot_tv;
  @BindView(R.id.love)
  RelativeLayout love;
  @BindView(R.id.tuijian)
  LinearLayout tuijian;
  @BindView(R.id.hot)
  LinearLayout hotll;

  public void initDatas() {
    back.setVisibility(View.VISIBLE);
    title.setText("店铺详情");
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popActivity();
      }
    });
    if (getIntent() != null) {
      storeid = getIntent().getIntExtra("storeid", -1);
    }
    // Errors are ignored, so on failure the views keep their layout defaults and the follow flags
    // keep their initial visibility.
    DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
      @Override
      public void Errors(Throwable throwable) {

      }

      @Override
      public void Success(StoreDetil storeDetil) {
        AndroidUtils.setImageForError(getBaseContext(),
            storeIcon, AndroidUtils.TestImagePlun(storeDetil.getData().getStore_logo()));
        storeName.setText(storeDetil.getData().getStore_name());
        // A favorited value of 1 shows loveFlagFlase and hides loveFlagTrue, so a visible
        // loveFlagTrue means not followed; the click handler below relies on this same mapping.
        if (storeDetil.getData().getFavorited()!=1){
          loveFlagTrue.setVisibility(View.VISIBLE);
          loveFlagFlase.setVisibility(View.GONE);
        }else{
          loveFlagTrue.setVisibility(View.GONE);
          loveFlagFlase.setVisibility(View.VISIBLE);
        }
        // The follower count is kept only as label text; the follow handlers parse it back to
        // adjust it.
        lovesum.setText(storeDetil.getData().getStore_collect() + "");
        all_tv.setText("" + storeDetil.getData().getGoods_num());
        new_tv.setText("" + storeDetil.getData().getNew_num());
        tujian_tv.setText("" + storeDetil.getData().getRecommend_num());
        hot_tv.setText("" + storeDetil.getData().getHot_num());
        // The description is rendered as HTML, so its markup shows as formatting rather than raw
        // tags.
        conent.setText(Html.fromHtml(storeDetil.getData().getDescription()));
      }
    });
  }

  public void initViewOper() {
    all.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Application serves as a key-value handoff to the next screen, which reads these keys
        // when it starts.
        Application.put("storeid",storeid);
        Application.put("catid",-1);
        Application.put("catname","全部");
        startActivity(StoreGoodsActivity.class);
      }
    });

    newll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Application.put("storeid",storeid);
        Application.put("tag","new");
        startActivity(StoreTagActivity.class);
      }
    });
    tuijian.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Application.put("storeid",storeid);
        Application.put("tag","recommend");
        startActivity(StoreTagActivity.class);
      }
    });
    hotll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Application.put("storeid",storeid);
        Application.put("tag","hot");
        startActivity(StoreTagActivity.class);
      }
    });
    love.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without a logged-in member, no request is sent and the login screen opens instead.
        if (Application.userMember == null) {
          toastL("请登录后操作");
          startActivity(LoginActivity.class);
          return;
        }
        // A hidden loveFlagTrue means the store is followed, so this branch unfollows.
        if (loveFlagTrue.getVisibility()!=View.VISIBLE) {
          DataUtils.unCollectStore(storeid, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable throwable) {
              toastL(throwable.getMessage());
            }

            @Override
            public void Success(ToCart toCart) {
              // Parses the label set from the store data; for example "12" becomes 11. A label
              // that is not an integer makes Integer.valueOf throw.
              int count = Integer.valueOf(lovesum.getText().toString().trim());
              lovesum.setText("" + (count -1));
              toastL("已取消关注");
              // Posted sticky so a subscriber that registers later still receives the latest
              // follow state.
              EventBus.getDefault().postSticky(new StoreLoveEvent(false));
              loveFlagTrue.setVisibility(View.VISIBLE);
              loveFlagFlase.setVisibility(View.GONE);
            }
          });
        } else {
          DataUtils.collectStore(storeid, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable throwable) {
              toastL(throwable.getMessage());
            }

            @Override
            public void Success(ToCart toCart) {
              int count = Integer.valueOf(lovesum.getText().toString().trim());
              // For example, "12" becomes 13.
              lovesum.setText("" + (count + 1));
              toastL("关注成功");
              EventBus.getDefault().postSticky(new StoreLoveEvent(true));
              // Matches the favorited == 1 layout, so the next click takes the unfollow branch.
              loveFlagTrue.setVisibility(View.GONE);
              loveFlagFlase.setVisibility(View.VISIBLE);
            }
          });
        }
      }
    });
  }

  @Override
  protected void initView() {
    init();
  }

  @Override
  protected int getLay() {
    return R.layout.store_detail_act_lay;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initOper() {

  }

  /**
   * The click handlers read storeid when they are clicked, so they use the value initDatas set
   * from the intent.
   */
  protected void init() {
    initDatas();
    initViewOper();
  }
}
