/*
 * Lets a user upload pharmacy qualification documents and submit them for review. The Intent from
 * MobileRegisterNewActivity4 supplies the mobile, store name and address. init shows the name and
 * address, sets up a two-column grid of four certificate slots backed by MobileAutoAdapter, and
 * registers with EventBus so that sticky MobileCertEvent updates refresh the adapter. saveCert
 * sends the mobile, the spinner choice and the adapter's certificate info. On success it posts
 * sticky MobbileRegisterNewEvent types "3" and "4", opens MobileRegisterNewActivity6 and finishes.
 */
package com.melrolio.app.txyzshop.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.MobileAutoAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.MobbileRegisterNewEvent;
import com.melrolio.app.txyzshop.event.MobileCertEvent;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.util.DensityUtil;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.app.txyzshop.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileRegisterNewActivity5 extends BaseActivity {

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    @OnClick(R.id.createAddress_btn)
    void saveCert(){
        // This is only a length check: certificate info under five characters counts as no
        // business licence, and the same value is sent as busParam below.
        if(dataAdapter.getCertInfo().length()<5){
            toastL("请上传营业执照");
            return;
        }
        Map<String, String> vars = new HashMap<>();
        vars.put("mobile", StringUtil.getdef(getIntent(),"mobile"));
        // company_type is the text of the selected spinner item, not its position.
        vars.put("company_type", spinner1.getSelectedItem().toString());
        vars.put("busParam", dataAdapter.getCertInfo().toString());
        Log.d("regdev","param="+vars.toString());
        txyzshopLoadShow();
        DataUtils.saveCert(vars, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart mToCart) {
                txyzshopLoadDismiss();
                // Sticky posting keeps these events available to subscribers that register later;
                // type "4" is what makes MobileRegisterNewActivity4 finish.
                EventBus.getDefault().postSticky(new MobbileRegisterNewEvent("3"));
                EventBus.getDefault().postSticky(new MobbileRegisterNewEvent("4"));
                startActivity(MobileRegisterNewActivity6.class);
                // Finishing here means back navigation from MobileRegisterNewActivity6 does not
                // return to this form.
                finish();
            }
        });
    }
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.mstoreaddress)TextView mstoreaddress;
    @BindView(R.id.mstorename)TextView mstorename;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;

    private MobileAutoAdapter dataAdapter;


    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_new_5;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }


    protected void init() {

        // Registration comes before the adapter is created below, so a MobileCertEvent posted
        // earlier is delivered inside this call while dataAdapter is still null.
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("提交资质审核");
     mstoreaddress.setText(StringUtil.getdef(getIntent(),"address"));
     mstorename.setText(StringUtil.getdef(getIntent(),"storename"));
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // The manager is built with three spans and then set to two, so the grid shows two
        // columns.
        staggeredGridLayoutManager.setSpanCount(2);
        staggeredGridLayoutManager.canScrollVertically();
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        dataAdapter = new MobileAutoAdapter(this);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtil.dip2px(this, 20.0F));
        recyclerview.addItemDecoration(spacesItemDecoration);
        recyclerview.setAdapter(dataAdapter);
        // Four fixed slots: the first three carry types "1" to "3", and the fourth has no type
        // set.
        List<CertNameDto> list=new ArrayList<>();
        CertNameDto dto1=new CertNameDto();
        dto1.setFilename("营业执照");
        dto1.setType("1");
        CertNameDto dto2=new CertNameDto();
        dto2.setFilename("GSP证");
        dto2.setType("2");
        CertNameDto dto3=new CertNameDto();
        dto3.setFilename("药品营业许可证");
        dto3.setType("3");
        CertNameDto dto4=new CertNameDto();
        dto4.setFilename("其它证件");
        list.add(dto1);
        list.add(dto2);
        list.add(dto3);
        list.add(dto4);
        dataAdapter.refresh(list);

    }


    /**
     * The sticky event is removed before the null check, so one delivered during register in init
     * is consumed without refreshing the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeImg(MobileCertEvent string){

      EventBus.getDefault().removeStickyEvent(string);
        if(dataAdapter!=null) {
            dataAdapter.refresh(string);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
