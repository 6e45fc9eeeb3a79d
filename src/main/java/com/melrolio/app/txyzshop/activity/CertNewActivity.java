/*
 * Shows the member's certificate list in a two-column staggered grid, lets the member submit the
 * collected certificate data, and takes per-item edits back as sticky MobileCertEvent posts.
 * initView runs init, which registers with EventBus, sets up the grid and fills it with four
 * default entries, and then loadData, which replaces those entries with the list fetched for the
 * logged-in member. changeImg feeds each incoming event into the same MobileAutoAdapter, and
 * updateCert sends that adapter's getCertInfo() text to the server. The EventBus registration made
 * in init is released in onDestroy.
 */
package com.melrolio.app.txyzshop.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.MobileAutoAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.MobileCertEvent;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.util.DensityUtil;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.melrolio.app.txyzshop.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改证件信息页面
 */
public class CertNewActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Single adapter used by init, loadData, changeImg and updateCert; it holds the displayed list
     * and supplies the getCertInfo() text that updateCert submits.
     */
    private MobileAutoAdapter dataAdapter;

    @Override
    protected void initView() {
        // Order matters: init creates and attaches dataAdapter before loadData's callback calls
        // refresh on it.
        init();
        loadData();
    }

    protected void init() {
        // Registering happens before dataAdapter exists, so if a pending sticky MobileCertEvent is
        // delivered during this call, dataAdapter is still null and changeImg skips it.
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("我的证件");
        // Built with three spans but set to two on the next line, so the grid ends up with two
        // vertical columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setSpanCount(2);
        manager.canScrollVertically();
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        dataAdapter = new MobileAutoAdapter(CertNewActivity.this);
        // The 20 dp gap is converted to pixels for the current screen density before it is applied
        // between items.
        SpacesItemDecoration spacesItemDecoration=new SpacesItemDecoration(DensityUtil.dip2px(this,20));
        recyclerview.addItemDecoration(spacesItemDecoration);
        recyclerview.setAdapter(dataAdapter);

        // Placeholder entries stay on screen until loadData's response arrives, and remain if that
        // request fails; the first three get types 1 to 3 and the fourth gets no type.
        List<CertNameDto> list = new ArrayList<>();
        CertNameDto mCertNameDto1 = new CertNameDto();

        mCertNameDto1.setFilename("营业执照");
        mCertNameDto1.setType("1");


        CertNameDto mCertNameDto2 = new CertNameDto();
        mCertNameDto2.setFilename("GSP证");
        mCertNameDto2.setType("2");

        CertNameDto mCertNameDto3 = new CertNameDto();
        mCertNameDto3.setFilename("药品营业许可证");
        mCertNameDto3.setType("3");


        CertNameDto mCertNameDto4 = new CertNameDto();

        mCertNameDto4.setFilename("其它证件");

        list.add(mCertNameDto1);
        list.add(mCertNameDto2);
        list.add(mCertNameDto3);
        list.add(mCertNameDto4);

        dataAdapter.refresh(list);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载数据
     */
    private void loadData() {

        MyDialog dialog = AndroidUtils.createLoadingDialog(CertNewActivity.this);
        dialog.show();
        // The member id comes from the logged-in user held statically in Application.
        DataUtils.showMemberFile(Application.userMember.getData().getMember_id(), new DataUtils.Get<RestfulShell<List<CertNameDto>>>() {
            @Override
            public void Errors(Throwable e) {
                // On failure the code only logs and closes the dialog, so the placeholder list
                // from init stays.
                Log.d("pjb", e.toString());
                dialog.dismiss();
            }

            @Override
            public void Success(RestfulShell<List<CertNameDto>> listRestfulShell) {

                // The fetched list replaces whatever the adapter held, including the placeholders.
                List<CertNameDto> list = listRestfulShell.getData();

                Log.d("pjb", "" + list.size());
                dialog.dismiss();
                dataAdapter.refresh(list);

            }

        });

    }

    /**
     * Receives, on the main thread, the sticky event that ChooseZjActivity posts when it saves.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeImg(MobileCertEvent event) {
        // Removing the sticky copy stops it from being delivered again the next time a subscriber
        // registers, for example when this screen is opened again.
        EventBus.getDefault().removeStickyEvent(event);

        if (dataAdapter != null) {
            dataAdapter.refresh(event);
        }
    }

    @OnClick(R.id.createAddress_btn)
    void updateCert() {

        // Submission is refused while the adapter's certificate text is shorter than 5 characters;
        // a 4-character string, for example, shows the toast and sends nothing.
        if (dataAdapter.getCertInfo().length()<5) {

            toastL("请上传营业执照");

            return;
        } else {

            HashMap<String, String> params = new HashMap<>();

            // The whole certificate text goes in one form parameter named busParam.
            params.put("busParam",dataAdapter.getCertInfo().toString());

            Log.d("pjb","param="+params.toString());

            txyzshopLoadShow();

            // txyzshopLoadShow above is paired with txyzshopLoadDismiss in both callbacks; only
            // success closes the screen.
            DataUtils.updateCert(Application.userMember.getData().getMember_id(),
                    params, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Errors(Throwable e) {
                            txyzshopLoadDismiss();
                            toastL(e.getMessage());
                        }

                        @Override
                        public void Success(ToCart toCart) {
                            txyzshopLoadDismiss();
                            toastL("证件更新成功");
                            finish();
                        }
                    });

        }

    }


    /**
     * Asks for confirmation first, then calls saveImg with the del flag and the entry's id, name
     * and path; no() does nothing, so cancelling leaves the entry as it is.
     */
    private void deleCert(CertNameDto mCertNameDto) {

        AndroidUtils.createDialog("您确认要删除该条证件记录么？", CertNewActivity.this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {

                //删除项目

                MyDialog dialog = AndroidUtils.createLoadingDialog(CertNewActivity.this);
                dialog.show();

                DataUtils.saveImg(Application.userMember.getData().getMember_id(), mCertNameDto.getFilename(), mCertNameDto.getFilepath(), "del", mCertNameDto.getId(), new DataUtils.Get<MemberBranceModel>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL("删除失败请重试！");
                        dialog.dismiss();
                    }

                    @Override
                    public void Success(MemberBranceModel o) {
                        toastL("删除成功！");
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
    protected void popActivity() {
        finish();
        System.gc();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLay() {
        return R.layout.activity_cert_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

}
