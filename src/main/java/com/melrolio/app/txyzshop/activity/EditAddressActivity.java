/*
 * Runs a form for creating or editing one delivery address. initView runs init, which decides the
 * mode from whether Application holds an "address_data" entry, then fills the fields and the four
 * region levels from that entry. The region is picked with a DistrictSelectorView: the top-level
 * list is fetched at startup, and each deeper level is fetched when its parent is chosen. summit
 * checks the fields, copies them and the chosen regions into an AdressDefault.DataBean, and sends
 * it with DataUtils.addAddress or editAddress. On success it posts sticky AddressUpdata and
 * UpdataOrder events and finishes.
 */
package com.melrolio.app.txyzshop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.AddressUpdata;
import com.melrolio.app.txyzshop.event.UpdataOrder;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.CityBean;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.melrolio.javashop.districtselectorview.widget.DistrictSelectorView;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {
    /**
     * Region picker that shows one level at a time; its lists come from DataUtils.getCityData
     * through the listener set up in initPicker.
     */
    private DistrictSelectorView<CityBean.DataBean> districtSelector;
    private EditAddressActivity activity;

    @BindView(R.id.back_iv) ImageView back_iv;
    @BindView(R.id.title_tv) TextView title_tv;

    @BindView(R.id.address_et) EditText address_et;
    @BindView(R.id.region_tv) TextView region_tv;
    @BindView(R.id.name_et) EditText name_et;
    @BindView(R.id.mobile_et) EditText mobile_et;
    @BindView(R.id.default_sw) Switch default_sw;

    /**
     * The four chosen region levels that summit sends. In edit mode they start out built from the
     * stored address, and each non-null picker result replaces all four.
     */
    private CityBean.DataBean PreData;          //省
    private CityBean.DataBean CityData;         //市
    private CityBean.DataBean RagionData;       //区
    private CityBean.DataBean TownData;         //镇

    /**
     * True when an existing address is being edited, so summit calls editAddress; false sends
     * addAddress instead.
     */
    private boolean flag;
    /**
     * Address being edited, or null for a new address until summit creates one.
     */
    private AdressDefault.DataBean data = null;
    /**
     * Top-level region list (parent id 0); the region field opens the picker only after this has
     * arrived.
     */
    private CityBean Addressdata;

    @Override protected int getLay() {
        return R.layout.activity_address_modify;
    }

    protected void init() {
        // Must be set before initDatas runs initPicker, because the selector is constructed with
        // this reference and would otherwise receive null.
        activity = this;
        initDatas();
        initViewOper();
    }

    @Override protected void initView() {
        init();
    }

    @Override protected void initData() {
    }

    @Override protected void initOper() {
    }

    public void initDatas() {
        // Builds the picker and starts the top-level region request before the mode and fields are
        // set up.
        initPicker();
        back_iv.setVisibility(View.VISIBLE);
        // Only the presence of the stored entry is checked here; the else branch reads it again
        // with true and casts it to the address bean.
        if (com.melrolio.app.txyzshop.application.Application.get("address_data", false) == null) {
            flag = false;
            title_tv.setText("新建收货地址");
        } else {
            title_tv.setText("编辑收货地址");
            flag = true;
            data = (AdressDefault.DataBean) com.melrolio.app.txyzshop.application.Application.get("address_data", true);
        }
    }

    public void initViewOper() {
        if (data != null) {
            name_et.setText(data.getName());
            mobile_et.setText(data.getMobile());
            address_et.setText(data.getAddr());
            // The four names are joined with single spaces; a null name is concatenated as the
            // text "null".
            region_tv.setText(data.getProvince() + " " + data.getCity() + " " + data.getRegion() + " " + data.getTown());

            // Beans are rebuilt from the stored ids and names so that summit can resend the same
            // regions when the picker is never opened.
            PreData = new CityBean.DataBean();
            PreData.setRegion_id(data.getProvince_id());
            PreData.setLocal_name(data.getProvince());

            CityData = new CityBean.DataBean();
            CityData.setRegion_id(data.getCity_id());
            CityData.setLocal_name(data.getCity());

            RagionData = new CityBean.DataBean();
            RagionData.setLocal_name(data.getRegion());
            RagionData.setRegion_id(data.getRegion_id());

            TownData = new CityBean.DataBean();
            TownData.setRegion_id(data.getTown_id());
            TownData.setLocal_name(data.getTown());

            Switch sw = default_sw;
            // Only 1 marks the default address; any other value leaves the switch off.
            if (data.getDef_addr() != 1) {
                sw.setChecked(false);
            } else {
                sw.setChecked(true);
            }
        }

        region_tv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Taps do nothing until the startup request for the top-level list has succeeded.
                if (Addressdata == null) {
                    return;
                }
                districtSelector.show(Addressdata.getData());
            }
        });
    }

    private void initPicker() {
        districtSelector = new DistrictSelectorView<>(activity);
        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
            // Receives the chosen parent, or null for the top level, and asks for its children by
            // region id, using 0 for null. A loading view stays up until either callback, and on
            // success the children become the picker's next list.
            @Override public void setPickData(CityBean.DataBean data) {
                txyzshopLoadShow();
                DataUtils.getCityData((data == null ? 0 : data.getRegion_id()), new DataUtils.Get<CityBean>() {
                    @Override public void Errors(Throwable e1) {
                        txyzshopLoadDismiss();
                        AndroidUtils.show("地区获取错误");
                    }

                    @Override public void Success(CityBean dataBean) {
                        txyzshopLoadDismiss();
                        districtSelector.setData(dataBean.getData());
                    }
                });
            }

            // Lower levels may be null and then show as empty text; for example, province "A" with
            // nothing below gives "A" followed by three spaces. A null province keeps the previous
            // choice and text.
            @Override public void getResult(CityBean.DataBean pre, CityBean.DataBean city, CityBean.DataBean ragion, CityBean.DataBean towm) {
                if (pre != null) {
                    PreData = pre;
                    CityData = city;
                    RagionData = ragion;
                    TownData = towm;
                    region_tv.setText((PreData == null ? "" : PreData.getLocal_name()) + " " + (CityData == null ? "" : CityData.getLocal_name()) + " " + (RagionData == null ? "" : RagionData.getLocal_name()) + " " + (TownData == null ? "" : TownData.getLocal_name()));
                }
            }
        });

        // Parent id 0 fetches the top-level list. On failure only a toast is shown, so the region
        // field stays inert for this screen.
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override public void Errors(Throwable e) {
                AndroidUtils.show("地区获取失败！");
            }

            @Override public void Success(CityBean dataBean) {
                Addressdata = dataBean;
            }
        });
    }

    @OnClick(R.id.back_iv) void back() {
        AndroidUtils.createDialog("确认退出地址编辑？", this, new AndroidUtils.DialogInterface() {
            @Override public void yes() {
                popActivity();
            }

            @Override public void no() {
            }
        });
    }

    /**
     * The back key asks for the same confirmation as back_iv instead of closing at once; answering
     * no keeps the form open.
     */
    @Override public void onBackPressed() {
        AndroidUtils.createDialog("确认退出地址编辑？", this, new AndroidUtils.DialogInterface() {
            @Override public void yes() {
                popActivity();
            }

            @Override public void no() {
            }
        });
    }

    @Override protected void onDestroy() {
        // Drops the address, self and region references before the base class tears the activity
        // down.
        data = null;
        activity = null;
        PreData = null;
        CityData = null;
        RagionData = null;
        TownData = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Fields are checked in the order name, phone, region, address, and the check stops at the
     * first empty one with a toast. Only then are the values copied into data and sent.
     */
    @OnClick(R.id.save_btn) void summit() {
        final String name = name_et.getText().toString();
        if (AndroidUtils.isEmpty(name)) {
            toastL("请输入收货人姓名！");
            return;
        }

        final String tel = mobile_et.getText().toString();
        if (AndroidUtils.isEmpty(tel)) {
            toastL("请输入联系方式！");
            return;
        }
        if (TextUtils.isEmpty(region_tv.getText())) {
            toastL("请选择所在地区！");
            return;
        }
        final String address = address_et.getText().toString();
        if (AndroidUtils.isEmpty(address)) {
            toastL("请输入详细地址！");
            return;
        }
        // The loading dialog is dismissed in each callback of the request below.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // For a new address a fresh bean is made. When editing, the loaded bean is changed in
        // place, so any field this method does not set keeps its loaded value.
        if (data == null) {
            data = new AdressDefault.DataBean();
        }
        data.setName(name == null ? "" : name);
        data.setMobile(tel == null ? "" : tel);

        // This step relies on PreData being non-null. In edit mode it is built from the stored
        // address; in new mode only getResult sets it, together with the region text checked
        // above.
        if (PreData.getRegion_id() + "" != null)
            data.setProvince_id(PreData.getRegion_id());
        if (PreData.getLocal_name() + "" != null)
            data.setProvince(PreData.getLocal_name());

        if (CityData != null) {
            data.setCity_id(CityData.getRegion_id());
            data.setCity(CityData.getLocal_name());
        } else {
            data.setCity(null);
            data.setCity_id(0);
        }

        // A missing city, district or town is sent as a null name with id 0.
        if (RagionData != null) {
            data.setRegion_id(RagionData.getRegion_id());
            data.setRegion(RagionData.getLocal_name());
        } else {
            data.setRegion(null);
            data.setRegion_id(0);
        }
        if (TownData == null) {
            data.setTown(null);
            data.setTown_id(0);
        } else {
            data.setTown_id(TownData.getRegion_id());
            data.setTown(TownData.getLocal_name());
        }

        data.setAddr(address == null ? "" : address);
        // The switch is stored as 1 or 0, the same values that initViewOper reads back.
        data.setDef_addr((default_sw.isChecked() ? 1 : 0));

        // Both success paths post sticky events, which EventBus also delivers to subscribers that
        // register later, and then close the form.
        if (flag) {
            DataUtils.editAddress(data, new DataUtils.Get<ToCart>() {
                @Override public void Errors(Throwable e) {
                    loadingDialog.dismiss();
                    toastL(e.getMessage());
                }

                @Override public void Success(ToCart strings) {
                    loadingDialog.dismiss();
                    toastL("修改成功！");
                    EventBus.getDefault().postSticky(new AddressUpdata(true));
                    EventBus.getDefault().postSticky(new UpdataOrder(true));
                    finish();
                }
            });
        } else {
            DataUtils.addAddress(data, new DataUtils.Get<ToCart>() {
                @Override public void Errors(Throwable e) {
                    toastL(e.getMessage());
                    loadingDialog.dismiss();
                }

                @Override public void Success(ToCart strings) {
                    loadingDialog.dismiss();
                    toastL("添加成功！");
                    EventBus.getDefault().postSticky(new AddressUpdata(true));
                    EventBus.getDefault().postSticky(new UpdataOrder(true));
                    finish();
                }
            });
        }
    }
}
