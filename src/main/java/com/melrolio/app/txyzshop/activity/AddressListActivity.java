/*
 * Shows the user's saved delivery addresses, loading them from the server when the screen opens
 * and again whenever an AddressUpdata event arrives. initView reads the confirm-order flag, sets
 * up the header and calls initAddress. initAddress shows a loading dialog, fetches the list
 * through DataUtils.getAddressList, switches between the list and the empty panel, and builds a
 * fresh AddressAdapter whose listener handles delete, edit and select. When opened from order
 * confirmation, selecting an address posts it back over EventBus and closes the screen, and a
 * successful delete posts UpdataOrder. The activity stays registered on the default EventBus from
 * initView until onDestroy.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.AddressAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.AddressUpdata;
import com.melrolio.app.txyzshop.event.PushAddressData;
import com.melrolio.app.txyzshop.event.UpdataOrder;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.AdressList;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {

    /**
     * Intent extra key read in initView; its string value differs from the constant's name, so
     * callers should pass the constant rather than a literal.
     */
    public static final String FROM_CONFIRM_ORDER_EXTRA = "FROM_ORDER_EXTRA";

    private AddressAdapter adapter = null;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.address_lv)
    ListView listView;
    @BindView(R.id.noData_ll)
    LinearLayout noData;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * True only when the start intent set FROM_CONFIRM_ORDER_EXTRA; it is read at click time to
     * choose between returning the address and opening the editor, and to decide whether a delete
     * posts UpdataOrder.
     */
    private boolean flag = false;

    @Override
    protected int getLay() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initView() {
        // Because the subscriber is sticky, an AddressUpdata the bus already holds is delivered
        // during this call, so a second load can start right after the one below.
        EventBus.getDefault().register(this);

        // Falls back to false when the extra is absent, which gives the plain address-management
        // behaviour.
        flag = getIntent().getBooleanExtra(FROM_CONFIRM_ORDER_EXTRA, false);

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("收货地址");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        initAddress(false);
    }

    /**
     * 通过EventBus更新UI
     *
     * @param addressUpdata {@link AddressUpdata}
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataAddress(AddressUpdata addressUpdata) {
        // Delivered on the main thread; the event's contents are ignored and it only triggers a
        // full reload.
        initAddress(true);
    }

    /**
     * 初始化地址操作
     */
    private void initAddress(boolean refresh) {
        // Each call creates its own dialog, and both the success and error paths dismiss it.
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getAddressList(new DataUtils.Get<AdressList>() {
            @Override
            public void Success(final AdressList address) {
                // Assumes getData() is non-null; an empty result hides the list and shows the
                // empty panel, and the adapter is still built below over the empty data.
                if (address.getData().size() == 0) {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } else {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
                // A new listener is built on every load; it reads flag when clicked, not when it
                // is created.
                AddressAdapter.Listener listener = new AddressAdapter.Listener() {
                    @Override
                    public void deleteAddress(final int position, int index) {
                        AndroidUtils.createDialog("您确认要删除该收货地址么？", AddressListActivity.this, new AndroidUtils.DialogInterface() {
                            @Override
                            public void yes() {
                                final MyDialog dialog = AndroidUtils.createLoadingDialog(AddressListActivity.this);
                                dialog.show();
                                // position from the adapter callback is passed as-is to the delete
                                // request; on success the whole list is fetched again rather than
                                // one row being removed locally.
                                DataUtils.deleteAddress(position, new DataUtils.Get<ToCart>() {
                                    @Override
                                    public void Success(ToCart addressDefault) {
                                        toastL("删除成功！");
                                        dialog.dismiss();
                                        initAddress(true);
                                        if (flag) {
                                            //从确认订单进入时，通知订单更新配送地址
                                            EventBus.getDefault().postSticky(new UpdataOrder(true));
                                        }
                                    }

                                    @Override
                                    public void Errors(Throwable e) {
                                        toastL("删除失败请重试！");
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void no() {
                            }
                        });
                    }

                    @Override
                    public void edit(AdressDefault.DataBean data) {
                        // The address reaches EditAddressActivity through the shared Application
                        // store under "address_data", not through the Intent.
                        Application.put("address_data", data);
                        startActivity(EditAddressActivity.class);
                    }

                    @Override
                    public void selectAddress(AdressDefault.DataBean data) {
                        if (flag) {
                            //将选择的配送地址返回至确认订单
                            EventBus.getDefault().postSticky(new PushAddressData(data));
                            finish();
                        } else {
                            // Uses the same "address_data" key as edit, so outside order
                            // confirmation a tap behaves like the edit action.
                            Application.put("address_data", data);
                            startActivity(EditAddressActivity.class);
                        }
                    }
                };
                // Every load replaces the previous adapter and listener with new ones built around
                // the fresh result.
                adapter = new AddressAdapter(address, AddressListActivity.this, listener);
                listView.setAdapter(adapter);
                adapter.address = address;
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.createAddress_btn)
    void onCreateAddressClick() {
        // Opens the editor without storing an address first, unlike edit and selectAddress.
        pushActivity(new Intent(this, EditAddressActivity.class));
    }

    @Override
    protected void onDestroy() {
        unbindDrawables(listView);
        adapter = null;
        // Balances the register in initView, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
