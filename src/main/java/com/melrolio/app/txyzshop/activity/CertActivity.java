/*
 * Lists the member's uploaded documents in a RecyclerView and lets the user add, edit or delete
 * one. onResume reloads the list from the server each time, so changes made in ChooseImgActivity
 * appear when the user comes back. Row actions arrive as CertNameDto events on the event bus: type
 * "1" asks to confirm and then deletes, type "2" opens the editor. The activity registers with the
 * event bus in init and unregisters in onDestroy.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.adapter.CertAdapter;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertActivity extends BaseActivity
{
    CertAdapter adapter;
    @BindView(R.id.address_lv)
    RecyclerView listView;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.noData_ll)
    LinearLayout noData;


    @Override
    protected void initView()
    {
        init();
    }

    /**
     * Registers with the event bus before the adapter exists, so a sticky CertNameDto is delivered
     * as soon as registration happens.
     */
    protected void init(){
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(("我的证件"));
        adapter = new CertAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // setHasFixedSize tells the RecyclerView that content changes will not change its own
        // size, which lets it skip some layout passes.
        listView.setHasFixedSize(true);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        back_iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popActivity();
            }
        });

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on first display and on every return to this screen, so the list always reflects
        // the server after an add, edit or delete.
        loadData();
    }

    private void loadData(){
        // Each load creates its own dialog. The callbacks dismiss that same local instance on both
        // success and failure.
        MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // The member id comes from the app-wide Application.userMember, so a member must be logged
        // in before this screen loads.
        DataUtils.showMemberFile(Application.userMember.getData().getMember_id(), new DataUtils.Get<RestfulShell<List<CertNameDto>>>()
        {
            @Override
            public void Errors(Throwable e)
            {
                Log.d("pjb",e.toString());
                toastL("加载失败请重试！");
                loadingDialog.dismiss();
            }

            @Override
            public void Success(RestfulShell<List<CertNameDto>> shell)
            {
                Log.d("pjb","" + shell.getData().size());
                loadingDialog.dismiss();
                // An empty result hides the list and shows the no-data panel. It does not pass the
                // empty list to the adapter, so the adapter keeps its previous rows while hidden.
                if (shell.getData().size() == 0)
                {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
                else
                {
                    adapter.setData(shell.getData());
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Receives row actions on the main thread. Any type other than "1" or "2" is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeCertList(CertNameDto dto){
        if (dto.getType().equals("1")){//删除
            deleCert(dto);
        }else if(dto.getType().equals("2")){//修改
            // Opens the editor in update mode, passing the document's current name, file path and
            // id so the change can be saved against the same record.
            pushActivity(new Intent(this,ChooseImgActivity.class)
                    .putExtra("flg","upd")
                    .putExtra("name",dto.getFilename())
                    .putExtra("path",dto.getFilepath())

                    .putExtra("imgid",dto.getId()));
        }
    }

    /**
     * Asks for confirmation first. Only yes() sends the request, which calls saveImg with the
     * action "del" and the record's id, name and path.
     */
    private void deleCert(CertNameDto mCertNameDto){
        AndroidUtils.createDialog("您确认要删除该条证件记录么？", this, new AndroidUtils.DialogInterface()
        {

            @Override
            public void yes()
            {
                MyDialog loadingDialog = AndroidUtils.createLoadingDialog(CertActivity.this);
                loadingDialog.show();
                DataUtils.saveImg(Application.userMember.getData().getMember_id(), mCertNameDto.getFilename(), mCertNameDto.getFilepath(), "del", mCertNameDto.getId(), new DataUtils.Get<MemberBranceModel>()
                {
                    @Override
                    public void Errors(Throwable e)
                    {
                        toastL("删除失败请重试！");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void Success(MemberBranceModel shell)
                    {
                        toastL("删除成功！");
                        loadingDialog.dismiss();
                        // After a successful delete, the list is reloaded from the server instead
                        // of removing the row locally.
                        loadData();
                    }
                });

            }

            @Override
            public void no()
            {

            }
        });
    }

    /**
     * Closes the screen with a slide-right transition. overridePendingTransition is called right
     * after finish so the exit uses these animations.
     */
    @Override
    protected void popActivity()
    {
        finish();
        System.gc();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Opens the same editor as for changes, but with the flag "add" and no record data.
     */
    @OnClick(R.id.createAddress_btn)
    void careatAddress()
    {
        pushActivity(new Intent(this,ChooseImgActivity.class).putExtra("flg","add"));
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLay() {
        return R.layout.activity_cert;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
