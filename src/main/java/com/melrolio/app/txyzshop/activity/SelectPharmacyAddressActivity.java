/*
 * Collects what is needed to register a new pharmacy: a region, a street and a pharmacy picked
 * from a location-based list, all gathered into one YaoDianDto that is handed to
 * MobileRegisterNewActivity4. init creates the DTO with the phone number from the launching
 * Intent, then sets up the district picker. It refills fields from Intent extras when reloading,
 * and starts Tencent location updates. A region picked in the bottom address dialog stores names
 * only, while the district picker callbacks store names plus region ids. The first successful
 * location fix supplies the coordinates sent to the pharmacy list, whose returned title fills the
 * pharmacy name, and a sticky EventBus event of type 3 closes the screen.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.MobbileRegisterNewEvent;
import com.melrolio.app.txyzshop.model.CityBean;
import com.melrolio.app.txyzshop.model.YaoDianDto;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.javashop.districtselectorview.widget.DistrictSelectorView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 选择药店地址
 */
public class SelectPharmacyAddressActivity extends BaseActivity implements
        TextWatcher, TencentLocationListener {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.region_tv)
    TextView region_tv;
    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;
    @BindView(R.id.edit_sdname)
    EditText edit_sdname;
    @BindView(R.id.addressRegion_rl)
    RelativeLayout addressRegion_rl;
    @BindView(R.id.pharmacy_name_textView)
    TextView pharmacyNameTextView;
    @BindView(R.id.pharmacy_select_relativeLayout)
    RelativeLayout pharmacySelectRelativeLayout;

    /**
     * Multi-level district picker. Each pick asks the server for that region's children and feeds
     * them back in, as set up in initPicker.
     */
    private DistrictSelectorView<CityBean.DataBean> districtSelector;
    private CityBean mAddressdata;
    private String mobile;
    /**
     * Registration data built up across this screen. It is created in init before anything writes
     * to it, then passed whole to the next step.
     */
    private YaoDianDto mYaoDianDto;

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @OnClick(R.id.createAddress_btn)
    void gotoCityActivity() {

        // Checks run in the order region, street, pharmacy, and the first empty one shows its
        // toast and stops. Text is trimmed only for the test, so a street of "  A " passes and is
        // stored with its spaces.
        if (TextUtils.isEmpty(region_tv.getText().toString().trim())) {
            toastL("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(edit_sdname.getText().toString().trim())) {
            toastL("请输入街道名称");
            return;
        }

        if (TextUtils.isEmpty(pharmacyNameTextView.getText().toString().trim())) {
            toastL("请选择药店");
            return;
        }


        mYaoDianDto.setAddress(edit_sdname.getText().toString());
        mYaoDianDto.setDrugstore_name(pharmacyNameTextView.getText().toString());

        // The DTO travels as an Intent extra, so YaoDianDto has to be Serializable or Parcelable
        // for putExtra to accept it.
        Intent str = new Intent(this, MobileRegisterNewActivity4.class);
        str.putExtra("mYaoDianDto", mYaoDianDto);
        startActivity(str);

    }

    @OnClick({
            R.id.addressRegion_rl,
            R.id.pharmacy_select_relativeLayout
    })
    void chooseCity(View v) {
        // Both clickable rows route here, and the clicked view's id picks the branch.
        switch (v.getId()) {
            case R.id.addressRegion_rl:
                BottomDialog dialog = new BottomDialog(this);

                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        String address = (province == null ? "" : (province.name))
                                + (city == null ? "" : ("\n" + city.name))
                                + (county == null ? "" : ("\n" + county.name))
                                + (street == null ? "" : ("\n" + street.name));
                        // The bottom-dialog path joins the picked levels with line breaks and
                        // clears the region ids. Null levels add nothing.
                        region_tv.setText(address);
                        mYaoDianDto
                                .setProvince(
                                        (province == null
                                                ? ""
                                                : (province.name)));
                        mYaoDianDto
                                .setCity(
                                        (city == null ? ""
                                                : (city.name)));
                        mYaoDianDto.setRegion(
                                (county == null
                                        ? ""
                                        : (county.name)));
                        mYaoDianDto.setTown(
                                (street == null ? ""
                                        : (street.name)));
                        // Names from this dialog come with no matching ids, so ids left by an
                        // earlier district pick or reload are blanked rather than paired with the
                        // new names.
                        mYaoDianDto.setProvince_id("");
                        mYaoDianDto.setCity_id("");
                        mYaoDianDto.setRegion_id("");
                        mYaoDianDto.setTown_id("");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.pharmacy_select_relativeLayout:
                // Sends the last stored coordinates as strings. Before the first successful fix
                // both extras are null.
                Intent intent = new Intent(this, PharmacyListActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The answer comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }

    }

    /**
     * Request code that ties the pharmacy-list result back to this screen.
     */
    private final int REQUEST_CODE = 100;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result Intent for this request that carries a title fills
        // the pharmacy name, and one without a title leaves the previous name in place.
        if (requestCode == REQUEST_CODE) {
            if (data != null && data.getStringExtra("title") != null) {
                pharmacyNameTextView.setText(data.getStringExtra("title"));
            }
        }
    }

    private void initPicker() {
        districtSelector = new DistrictSelectorView<CityBean.DataBean>(this);
        districtSelector
                .setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
                    @Override
                    public void setPickData(CityBean.DataBean address) {
                        // The loading indicator stays up until either callback runs. A null pick
                        // loads the top level with parent id 0; otherwise the children of the
                        // picked region are loaded.
                        txyzshopLoadShow();
                        DataUtils.getCityData(
                                address == null ? 0 : address.getRegion_id(),
                                new DataUtils.Get<CityBean>() {
                                    @Override
                                    public void Errors(Throwable e) {
                                        txyzshopLoadDismiss();
                                        AndroidUtils.show("地区获取错误");
                                    }

                                    @Override
                                    public void Success(CityBean t) {
                                        txyzshopLoadDismiss();
                                        // The fetched child list becomes the picker's next level.
                                        districtSelector.setData(t.getData());
                                    }
                                });
                    }

                    @Override
                    public void getResult(CityBean.DataBean province,
                            CityBean.DataBean city, CityBean.DataBean county,
                            CityBean.DataBean town) {
                        // Nothing is written when no province comes back, so the text and DTO keep
                        // their earlier values. Example: Guangdong and Shenzhen with no county or
                        // town gives "Guangdong Shenzhen  ", with two trailing separators.
                        if (province != null) {
                            region_tv.setText((province == null ? ""
                                    : (province.getLocal_name()))
                                    + " "
                                    + (city == null ? ""
                                    : (city.getLocal_name()))
                                    + " "
                                    + (county == null ? ""
                                    : (county.getLocal_name()))
                                    + " "
                                    + (town == null ? ""
                                    : (town.getLocal_name())));
                        }
                        if (province != null) {
                            mYaoDianDto
                                    .setProvince((
                                            province == null
                                                    ? ""
                                                    : (province.getLocal_name())));
                            // The id is turned into text, and a result reading null becomes an
                            // empty string, so a missing id is stored blank rather than as the
                            // word null.
                            mYaoDianDto.setProvince_id((""
                                    + province.getRegion_id())
                                    .replaceAll("null", ""));

                        }
                        // Each level is written when it is non-null and cleared otherwise, so a
                        // shorter pick leaves no values from an earlier, deeper pick in the DTO.
                        if (city != null) {
                            mYaoDianDto
                                    .setCity(
                                            (city == null
                                                    ? ""
                                                    : (city.getLocal_name())));
                            mYaoDianDto.setCity_id((""
                                    + city.getRegion_id()).replaceAll(
                                    "null", ""));

                        } else if (province != null) {
                            mYaoDianDto.setCity("");
                            mYaoDianDto.setCity_id("");
                        }
                        if (county != null) {
                            mYaoDianDto.setRegion(
                                    (county == null
                                            ? ""
                                            : (county.getLocal_name())));
                            mYaoDianDto.setRegion_id((""
                                    + county.getRegion_id()).replaceAll(
                                    "null", ""));

                        } else if (province != null) {
                            mYaoDianDto.setRegion("");
                            mYaoDianDto.setRegion_id("");
                        }
                        if (town != null) {
                            mYaoDianDto.setTown(
                                    (town == null
                                            ? ""
                                            : (town.getLocal_name())));
                            mYaoDianDto.setTown_id((""
                                    + town.getRegion_id()).replaceAll(
                                    "null", ""));
                        } else if (province != null) {
                            mYaoDianDto.setTown("");
                            mYaoDianDto.setTown_id("");
                        }
                    }
                });

        // Loads the top-level region list once at startup, separately from the picker callbacks
        // above.
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("地区获取失败！");
            }

            @Override
            public void Success(CityBean t) {
                mAddressdata = t;
            }
        });
    }

    @Override
    protected void initView() {
        init();
    }

    /**
     * Because the subscription is sticky, an event posted before register() in init is still
     * delivered, on the main thread. Only type 3 closes this screen, and removing the sticky copy
     * keeps it from being delivered again to later registrations; other types are left alone.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isFinish(MobbileRegisterNewEvent event) {
        if ("3".equals(event.getType())) {
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }

    protected void init() {
        // Registered here and unregistered in onDestroy. Registering also delivers any pending
        // sticky MobbileRegisterNewEvent right away.
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("加入药店");
        String phone = StringUtil.getdef(getIntent(), "mPhone");
        // The DTO must exist before initPicker and reLoad run, since their code writes into it.
        mYaoDianDto = new YaoDianDto();
        mYaoDianDto.setMobile(phone);
        initPicker();
        reLoad();

        TencentLocationRequest request =
                TencentLocationRequest.create();
        // Requests a fix every 3000 ms at administrative-area detail and accepts cached positions.
        // onLocationChanged stops the updates after the first success.
        request.setInterval(3000);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        request.setAllowCache(true);
        locationManager =
                TencentLocationManager
                        .getInstance(this);
        // The returned status code is kept in error; the fixes themselves arrive in
        // onLocationChanged.
        error = locationManager.requestLocationUpdates(
                request,
                this);
    }

    /**
     * 重新加载
     */
    private void reLoad() {
        // Only when the launching Intent carries reload=yes are the earlier values copied back
        // into the DTO and shown: ids, names, the street (kept in Jd), invitation code, pharmacy
        // name and user name. Otherwise the DTO holds just the mobile number.
        if (StringUtil.getdef(getIntent(), "reload").equals("yes")) {
            mYaoDianDto.setProvince_id(StringUtil.getdef(getIntent(), "province_id"));
            mYaoDianDto.setCity_id(StringUtil.getdef(getIntent(), "city_id"));
            mYaoDianDto.setRegion_id(StringUtil.getdef(getIntent(), "region_id"));
            mYaoDianDto.setTown_id(StringUtil.getdef(getIntent(), "town_id"));
            mYaoDianDto.setProvince(StringUtil.getdef(getIntent(), "province"));
            mYaoDianDto.setCity(StringUtil.getdef(getIntent(), "city"));
            mYaoDianDto.setRegion(StringUtil.getdef(getIntent(), "region"));
            mYaoDianDto.setTown(StringUtil.getdef(getIntent(), "town"));
            mYaoDianDto.setJd(StringUtil.getdef(getIntent(), "address"));
            mYaoDianDto.setInvitation_code(StringUtil.getdef(getIntent(), "invitation_code"));
            mYaoDianDto.setDrugstore_name(StringUtil.getdef(getIntent(), "drugstore_name"));
            mYaoDianDto.setUsername(StringUtil.getdef(getIntent(), "username"));
            // The region text is rebuilt with single spaces, the same format the district picker
            // produces.
            region_tv.setText(mYaoDianDto.getProvince() + " " + mYaoDianDto.getCity() + " " + mYaoDianDto.getRegion() + " " + mYaoDianDto.getTown());
            edit_sdname.setText(mYaoDianDto.getJd());
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops location updates in case no successful fix ever arrived to stop them earlier.
        locationManager.removeUpdates(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            // Coordinates are kept as decimal strings, the form sent to the pharmacy list.
            latitude = tencentLocation.getLatitude() + "";
            longitude = tencentLocation.getLongitude() + "";
            // One good fix is enough. Failed fixes are ignored, and updates keep coming until one
            // succeeds.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Created in init, then used by onLocationChanged and onDestroy to stop updates.
     */
    private TencentLocationManager locationManager;
    private int error;
    /**
     * Null until the first successful location fix.
     */
    private String latitude;
    private String longitude;

    @Override
    protected int getLay() {
        return R.layout.select_pharmacy_address_activity;
    }
}
