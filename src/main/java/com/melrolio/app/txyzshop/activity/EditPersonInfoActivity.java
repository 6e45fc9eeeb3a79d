/*
 * Lets the user edit their member profile: name, sex, birthday, region, address, zip code, mobile
 * and landline. On start it loads the current member record and the top-level region list; the
 * district selector then fetches each lower level on demand and hands back the picked chain. The
 * fields PreData, CityData and RagionData carry the region both from the loaded record and from a
 * new pick into saveinfo. saveinfo checks the form, copies it into the loaded member, sends it,
 * and on success posts a sticky ConfirmOrderEvent and closes.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.ConfirmOrderEvent;
import com.melrolio.app.txyzshop.model.CityBean;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.melrolio.javashop.districtselectorview.widget.DistrictSelectorView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditPersonInfoActivity extends BaseActivity {

    private TimePickerView pvTime;
    private EditPersonInfoActivity activity;

    /**
     * Top-level region list from the request with id 0; selectRegion refuses to open the selector
     * while this is still null.
     */
    private CityBean Addressdata;
    /**
     * Province, city and district picks; saveinfo reads their region id and name without null
     * checks, so they are kept non-null from initDatas onward.
     */
    private CityBean. DataBean PreData;
    private CityBean. DataBean CityData ;            //  市级
    private CityBean. DataBean RagionData ;           //   区
    private CityBean. DataBean TownData;            //    街道
    private DistrictSelectorView<CityBean. DataBean> districtSelector;

    /**
     * Set from the loaded birthday, which is in seconds and so multiplied by 1000 for Date.
     */
    Calendar calendar = Calendar.getInstance();
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Spinner entries; position 0 maps to member sex 1 and position 1 to sex 2.
     */
    private static final String[] sex = {"男", "女"};
    private Member.DataBean member;
    // 表单控件
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.sex_sp)
    Spinner sex_sp;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.zipcode_et)
    EditText zipcode_et;
    @BindView(R.id.mobile_et)
    EditText mobile_et;
    @BindView(R.id.tel_et)
    EditText tel_et;
    @BindView(R.id.province_tv)
    TextView province_tv;

    @Override
    protected int getLay() {
        return R.layout.activity_person_edit;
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

    private void initPicker() {
        // Built here with the activity reference, so init must set activity before calling this
        // method.
        districtSelector = new DistrictSelectorView<>(activity);


        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean. DataBean>() {
            @Override
            public void setPickData(CityBean. DataBean data) {
                txyzshopLoadShow();
                // Fetches the children of the region just picked and feeds them back as the
                // selector's next level.
                DataUtils.getCityData(data.getRegion_id(), new DataUtils.Get<CityBean>() {
                    @Override
                    public void Errors(Throwable e) {
                        txyzshopLoadDismiss();
                        AndroidUtils.show("地区获取错误");
                    }

                    @Override
                    public void Success(CityBean cityBean) {
                        txyzshopLoadDismiss();
                        districtSelector.setData(cityBean.getData());
                    }
                });
            }

            @Override
            public void getResult(CityBean.DataBean pre, CityBean.DataBean city, CityBean.DataBean areas, CityBean.DataBean street) {
                // Called with the whole chosen chain; lower levels may be null when the chain
                // stops early.
                PreData = pre;
                CityData = city;
                RagionData = areas;
                TownData=street;
                // Null levels show as empty text, so a pick of province and city only reads as
                // those two names followed by blank parts.
                province_tv.setText((PreData==null?"":PreData.getLocal_name())+" "+(CityData==null?"":CityData.getLocal_name())+" "+(RagionData==null?"":RagionData.getLocal_name())+" "+(TownData==null?"":TownData.getLocal_name()));
                // Null levels are replaced by empty beans after the label is built, so saveinfo
                // can read them without a null check. TownData is not replaced and is never
                // written to the member.
                if (PreData == null) PreData = new CityBean.DataBean();
                if (CityData == null) CityData = new CityBean.DataBean();
                if (RagionData == null) RagionData = new CityBean.DataBean();
            }
        });


            // Region id 0 asks for the top level; the result is only stored, and the selector is
            // shown with it later.
            DataUtils.getCityData(0,new DataUtils.Get<CityBean>() {
                @Override
                public void Errors(Throwable e) {
                    AndroidUtils.show("地区获取失败！");
                }

                @Override
                public void Success(CityBean address) {
                    Addressdata = address;
                }
            });
        }

    @OnClick(R.id.back_iv)
    void back() {
        AndroidUtils.createDialog("确认退出资料修改？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {}
        });
    }

    protected void init() {
        activity = this;
        // initDatas must run before the member request can finish, because its Success writes into
        // the region beans created there.
        initDatas();
        initPicker();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("修改资料");

        // Empty beans so that Success and saveinfo always have an object to fill or read.
        PreData = new CityBean. DataBean();
        CityData = new CityBean. DataBean();
        RagionData = new CityBean. DataBean();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, sex);

        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        sex_sp.setAdapter(adapter);
        // 添加事件Spinner事件监听
        sex_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes to the member only after it has loaded; selections made before then are
                // not kept.
                if (position >= 0 && position <= 1 && member != null) {
                    // Position 0 gives sex 1 and position 1 gives sex 2.
                    member.setSex(position + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
        myDialog.show();
        DataUtils.getUserMember(new DataUtils.Get<Member>() {

            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(Member m) {
                // Copies the saved region into the beans, so saving without a new pick sends the
                // same province, city and district back.
                member = m.getData();
                PreData.setLocal_name(m.getData().getProvince());
                PreData.setRegion_id(m.getData().getProvince_id());
                CityData.setLocal_name(m.getData().getCity());
                CityData.setRegion_id(m.getData().getCity_id());
                RagionData.setLocal_name(m.getData().getRegion());
                RagionData.setRegion_id(m.getData().getRegion_id());
                name_et.setText(member.getName());
                if (member == null || member.getSex() + "" == null || member.getBirthday() + "" == null) return;
                // Only sex 1 or 2 selects a spinner entry; any other value leaves the spinner at
                // position 0.
                if (member.getSex() > 0 && member.getSex() <= 2) {
                    sex_sp.setSelection(member.getSex() - 1);
                }
                // A birthday of 0 or less is treated as unset and leaves the field blank.
                if (member.getBirthday() > 0) {
                    birthday_tv.setText(AndroidUtils.toString(member.getBirthday(), "yyyy-MM-dd"));
                    // The birthday is kept in seconds; for example 86400 becomes 86400000 ms, one
                    // day after the epoch.
                    calendar.setTime(new Date(member.getBirthday() * 1000));
                }
                province_tv.setText(member.getProvince() + " " + member.getCity() + " " + member.getRegion());
                address_et.setText(member.getAddress());
                zipcode_et.setText(member.getZip());
                mobile_et.setText(member.getMobile());
                tel_et.setText(member.getTel());
                // The loading dialog is dismissed only at the end of this path; an early return
                // above leaves it showing.
                myDialog.dismiss();
            }

        });
    }

    public void initViewOper() { }


    @Override
    public void onBackPressed() {
        /**时间选择器显示时先关闭它*/
        if(pvTime!=null&&pvTime.isShowing()){
            pvTime.dismiss();
            return;
        }
        /**退出资料编辑*/
        AndroidUtils.createDialog("确认退出资料修改？", this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        activity = null;
        PreData = null;
        CityData = null;
        RagionData = null;
        TownData=null;
        calendar = null;
        // Unregisters from the default EventBus; registration, if any, happens outside this class.
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }


    /**
     * 保存个人资料
     */
    @OnClick(R.id.save_btn)
    void saveinfo() {
        String name = name_et.getText().toString().trim();
        if (AndroidUtils.isEmpty(name)) {
            AndroidUtils.show("真实姓名不能为空！");
            return;
        }
        // Nothing can be saved until the member record has loaded.
        if (member == null || member.getSex() + "" == null) return;
        // An unset sex takes "男", the spinner's first entry, which shows without a selection event.
        if (member.getSex() <= 0 || member.getSex() > 2) {
            member.setSex(1);
        }
        String zipCode = zipcode_et.getText().toString().trim();
        // The zip code must be exactly 6 characters; for example "12345" is rejected.
        if (AndroidUtils.isEmpty(zipCode) || zipCode.length() != 6) {
            Toast.makeText(this,"请输入正确的邮政编码！",Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = mobile_et.getText().toString().trim();
        String tel = tel_et.getText().toString().trim();
        // The landline is required: it must be non-empty, pass isNumber, and be at most 11
        // characters.
        if (tel.equals("") || !AndroidUtils.isNumber(tel) || tel.length() > 11) {
            toastL("请输入正确的固话号码！");
            return;
        }
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
           Toast.makeText(this,"请输入正确的手机号码！",Toast.LENGTH_SHORT).show();
            return;
        }

        // Region comes from the beans, which hold either the loaded values or the latest selector
        // pick.
        member.setProvince_id(PreData.getRegion_id());
        member.setProvince(PreData.getLocal_name());
        member.setCity_id(CityData.getRegion_id());
        member.setCity(CityData.getLocal_name());
        member.setRegion_id(RagionData.getRegion_id());
        member.setRegion(RagionData.getLocal_name());
        member.setName(name);
        member.setAddress(address_et.getText().toString());
        member.setZip(zipCode);
        member.setMobile(mobile);
        member.setTel(tel);
        MyDialog myDialog = AndroidUtils.createLoadingDialog(activity);
        myDialog.show();
        DataUtils.saveUserInfo(member, null, new DataUtils.Get<ToCart>() {

            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                toastL("修改失败 请重试");
            }

            @Override
            public void Success(ToCart toCart) {
                myDialog.dismiss();
                toastL("修改成功");
                // The sticky event is posted so that screens subscribing later still receive it.
                EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                popActivity();
            }

        });
    }

    /**
     * 选择出生年月日时间选择器
     */
    @OnClick(R.id.birthday_rl)
    void selectBirthday() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The year range runs from 46 years before the current year up to the current year; in
        // year Y that is Y-46 through Y.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 46, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                if (member == null) return;
                // Stored in seconds to match the loaded value, so a picked date's milliseconds are
                // divided by 1000.
                member.setBirthday(date.getTime() / 1000);
                birthday_tv.setText(AndroidUtils.toString(member.getBirthday(), "yyyy-MM-dd"));
            }
        });
        pvTime.show();

    }

    @OnClick(R.id.province_rl)
    void selectRegion() {
        // Addressdata is null until the top-level request started in initPicker has succeeded.
        if (Addressdata == null) {
            AndroidUtils.show("地区获取失败！");
            return;
        }
        districtSelector.show(Addressdata.getData());//此处传入顶级地区数据集合
    }
}
