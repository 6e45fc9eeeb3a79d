/*
 * Lists pharmacies near a location passed in by the starting intent and returns the picked
 * pharmacy's title to the caller. initView reads the latitude and longitude extras and sends one
 * request if both are present. It then binds an adapter over dataEntityList. The search key on the
 * keyboard sends the request again, adding a keyword when the box has text. getPharmacyList
 * replaces the list contents in place. Tapping an item whose title is non-null finishes the
 * activity with result code 200 and a "title" extra.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.PharmacyListAdapter;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.PharmacyListBean;
import com.melrolio.app.txyzshop.net_utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PharmacyListActivity extends BaseActivity implements PharmacyListAdapter.OnAddressItemClickListener{

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.pharmacy_list_recyclerView)
    RecyclerView pharmacyListRecyclerView;
    @BindView(R.id.pharmacy_search_editText)
    EditText pharmacySearchEditText;

    /**
     * Stays null when the intent has no "latitude" extra; in that case neither the first load nor
     * any search sends a request.
     */
    private String latitude;
    private String longitude;
    private PharmacyListAdapter adapter;
    /**
     * The adapter is built over this same instance, so getPharmacyList changes it in place and
     * never reassigns it.
     */
    private List<PharmacyListBean.DataBean> dataEntityList;
    private static final String TAG = "PharmacyListActivity";
    private Intent intent;
    /**
     * The result code is 200 rather than RESULT_OK, so the caller must compare against 200.
     */
    private final int RESULT_CODE = 200;

    @Override
    protected int getLay() {
        return R.layout.activity_pharmacy_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOper() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(){

    }

    @Override
    protected void initView() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("加入药店");

        dataEntityList = new ArrayList<>();
        intent = getIntent();
        if(intent.getStringExtra("latitude") != null) {
            latitude = intent.getStringExtra("latitude");
        }
        if(intent.getStringExtra("longitude") != null) {
            longitude = intent.getStringExtra("longitude");
        }
        // 初次显示结果
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            Map<String, Object> map = new HashMap<>();
            map.put("latitude", latitude);
            // The request key is spelled "longtitude", unlike the intent extra "longitude"; it is
            // the name sent with the request, so it must stay as written.
            map.put("longtitude", longitude);
            getPharmacyList(map);
        }

        adapter = new PharmacyListAdapter(PharmacyListActivity.this, dataEntityList);
        adapter.setOnAddressItemClickListener(this);
        pharmacyListRecyclerView.setLayoutManager(new LinearLayoutManager(PharmacyListActivity.this, LinearLayoutManager.VERTICAL, false));
        pharmacyListRecyclerView.setAdapter(adapter);


        // 搜索
        pharmacySearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for any other action leaves
                // its default editor behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Without coordinates, a search does nothing but still consumes the key.
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("latitude", latitude);
                        map.put("longtitude", longitude);
                        // With an empty box the keyword is omitted, so searching reloads the
                        // unfiltered nearby list.
                        if (!TextUtils.isEmpty(pharmacySearchEditText.getText())) {
                            map.put("keyword", pharmacySearchEditText.getText().toString());
                        }
                        getPharmacyList(map);
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @OnClick({
        R.id.back_iv
    })
    public void onViewClick(View view) {
        // back_iv is the only id routed here.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * 获取药店列表
     * @param map
     */
    private void getPharmacyList(Map<String, Object> map) {
        // Both callbacks dismiss the loading indicator, so it never stays up after a reply.
        txyzshopLoadShow();
        DataUtils.getPharmacyList(map, new DataUtils.Get<PharmacyListBean>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                txyzshopLoadDismiss();
            }

            @Override
            public void Success(PharmacyListBean data) {
                txyzshopLoadDismiss();
                // Replaces rather than appends: clear followed by addAll. On an error the previous
                // results stay on screen.
                dataEntityList.clear();
                dataEntityList.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        // Tapping an item with a null title does nothing and keeps the activity open.
        if (dataEntityList.get(position).getTitle() != null) {
            Intent intent = new Intent();
            intent.putExtra("title", dataEntityList.get(position).getTitle());
            setResult(RESULT_CODE, intent);
            finish();
        }
    }
}
