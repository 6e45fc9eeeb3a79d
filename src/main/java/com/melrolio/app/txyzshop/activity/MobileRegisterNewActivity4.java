/*
 * Collects the applicant's name and invitation code for a pharmacy registration that arrives in
 * the launching Intent. It submits the whole record to the server and, on success, opens
 * MobileRegisterNewActivity5 with the mobile, store name and address. init reads the YaoDianDto
 * extra and prefills both fields when an invitation code is already stored. The submit button
 * validates the fields, copies them into that same YaoDianDto and calls saveDrugStore. The
 * activity registers with EventBus in init, unregisters in onDestroy, and finishes itself when the
 * sticky event from MobileRegisterNewActivity5 arrives.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.MobbileRegisterNewEvent;
import com.melrolio.app.txyzshop.model.SavePharmacyInfoBean;
import com.melrolio.app.txyzshop.model.YaoDianDto;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileRegisterNewActivity4 extends BaseActivity implements TextWatcher {

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    /**
     * Checks the name first, then the code; a field that is empty after trimming stops the submit
     * with a toast, so nothing reaches the server until both are filled.
     */
    @OnClick(R.id.createAddress_btn)
    void gotoCityActivity(){
        if(TextUtils.isEmpty(edit_truename.getText().toString().trim())){
            toastL("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(edit_yqm.getText().toString().trim())){
            toastL("请输入验证码");
            return;
        }
        mYaoDianDto.setUsername(edit_truename.getText().toString().trim());
        mYaoDianDto.setInvitation_code(edit_yqm.getText().toString().trim());
        saveDrugStore();
    }
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.mtxt_yaname)TextView mtxt_yaname;
    @BindView(R.id.edit_yqm)EditText edit_yqm;
    @BindView(R.id.edit_truename)EditText edit_truename;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;
    /**
     * Registration record read from the Intent in init, null until then, and shared by reLoad,
     * gotoCityActivity and saveDrugStore.
     */
    private YaoDianDto mYaoDianDto;

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_new_4;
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
    /**
     * Because the subscription is sticky, an event posted before this activity registered is still
     * delivered. A matching type "4" event is removed so later subscribers do not receive it
     * again, and then the screen closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isFinish(MobbileRegisterNewEvent event){
        if(event.getType()=="4"){
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }



    protected void init() {

        // Registration comes before the views are filled, so an already posted sticky
        // MobbileRegisterNewEvent is handled inside this call.
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("加入药店");
        try
        {
            // If the extra is missing, mYaoDianDto is null and the next line throws; the catch
            // turns that into a toast and skips reLoad.
            mYaoDianDto= (YaoDianDto) getIntent().getSerializableExtra("mYaoDianDto") ;

            mtxt_yaname.setText(mYaoDianDto.getDrugstore_name());
            reLoad();
        }catch (Exception e){
            toastL("请返回上一界面设置药店地址信息");
        }

    }
    /**
     * Prefills only when the DTO carries a non-empty invitation code; a null or empty code leaves
     * both inputs blank.
     */
    private void reLoad()
    {
        if(mYaoDianDto.getInvitation_code()!=null && mYaoDianDto.getInvitation_code().length()>0)
        {
            edit_truename.setText(mYaoDianDto.getUsername());
            edit_yqm.setText(mYaoDianDto.getInvitation_code());
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销

        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends nine DTO fields as a map, with each null replaced by an empty string so every key is
     * always present. The loading indicator is dismissed in both callbacks.
     */
    private void saveDrugStore()
    {
        txyzshopLoadShow();
        Map<String, Object> map =new HashMap<>();
        map.put("mobile", mYaoDianDto.getMobile()==null?"":mYaoDianDto.getMobile());
        map.put("province", mYaoDianDto.getProvince()==null?"":mYaoDianDto.getProvince());
        map.put("city", mYaoDianDto.getCity()==null?"":mYaoDianDto.getCity());
        map.put("region", mYaoDianDto.getRegion()==null?"":mYaoDianDto.getRegion());
        map.put("town", mYaoDianDto.getTown()==null?"":mYaoDianDto.getTown());
        map.put("address", mYaoDianDto.getAddress()==null?"":mYaoDianDto.getAddress());
        map.put("drugstore_name", mYaoDianDto.getDrugstore_name()==null?"":mYaoDianDto.getDrugstore_name());
        map.put("username", mYaoDianDto.getUsername()==null?"":mYaoDianDto.getUsername());
        map.put("invitation_code", mYaoDianDto.getInvitation_code()==null?"":mYaoDianDto.getInvitation_code());
        Log.e("TAG",new Gson().toJson(map));
        DataUtils.savePharmacyInfo(map, new DataUtils.Get<SavePharmacyInfoBean>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                txyzshopLoadDismiss();
            }
            @Override
            public void Success(SavePharmacyInfoBean mDataBean) {
                txyzshopLoadDismiss();
                toastL("药店信息设置成功！");
                // This activity stays on the stack until MobileRegisterNewActivity5 posts the type
                // "4" finish event.
                Intent intent =new Intent(MobileRegisterNewActivity4.this,MobileRegisterNewActivity5.class);
                intent.putExtra("mobile",mYaoDianDto.getMobile());
                intent.putExtra("storename",mYaoDianDto.getDrugstore_name());
                // Removes every literal "null" substring; for example, "nullRoad 3null" becomes
                // "Road 3". getAddress() must be non-null here, or this line throws.
                intent.putExtra("address",mYaoDianDto.getAddress().replaceAll("null",""));
                startActivity(intent);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
