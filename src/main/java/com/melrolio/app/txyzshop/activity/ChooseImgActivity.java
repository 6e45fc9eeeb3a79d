/*
 * Lets the member add or edit one certificate image record and save it to the server. init reads
 * the flg extra; when it is upd, reUpdate fills the name, path and id from the intent and previews
 * the image. The save button runs save2service, which checks the name, then the stored path, and
 * passes name, path, flg and id to DataUtils.saveImg, closing the screen on success. The cert, flg
 * and imgid values set in init are the state that save2service reads later.
 */
package com.melrolio.app.txyzshop.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 证件
 */

public class ChooseImgActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.mobile_et)
    TextView mobile_et;
    @BindView(R.id.name_et)
    TextView name_et;
    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;
    @BindView(R.id.mimage_teamurl)
    SimpleDraweeView mimage_teamurl;
    private String cert;//当前路径
    private String flg;//标志 添加  修改
    private String name;//证件名称
    /**
     * Stays 0 unless flg is upd, and is sent to saveImg as the record id.
     */
    private int imgid;//证件id

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("上传证件");
        // An empty path means there is no image yet; save2service refuses to save until cert holds
        // a path.
        cert = "";
        flg = getIntent().getStringExtra("flg");
        imgid = 0;
        reUpdate();
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
        // Wired by hand here because the binding class binds this button only as a field.
        createAddress_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save2service();
            }
        });

    }

    /**
     * 重新编辑证件
     */
    private void reUpdate() {

        // Any flg other than upd, such as add, keeps the empty defaults from init.
        if (flg.equals("upd")) {
            name = getIntent().getStringExtra("name");
            cert = getIntent().getStringExtra("path");
            imgid = getIntent().getIntExtra("imgid", 0);
            name_et.setText(name);
            mobile_et.setText("证件上传成功");
            // The stored path is parsed as a URI for the preview, so it must be in a form that
            // SimpleDraweeView can load.
            mimage_teamurl.setImageURI(Uri.parse(cert));
            Log.d("pjb", "update=================================");
        }


    }



    /**
     * 将证件保存到服务端
     */
    private void save2service() {

        // The name is checked first, so with both fields empty only the name prompt is shown.
        if (TextUtils.isEmpty(name_et.getText().toString())) {

            AndroidUtils.show("请填写证件名称");

        } else {

            String mycert = name_et.getText().toString();

            if (TextUtils.isEmpty(cert)) {
                AndroidUtils.show("请上传证件");
            } else {

                String myimg = cert;

                MyDialog dialog = AndroidUtils.createLoadingDialog(ChooseImgActivity.this);
                dialog.show();

                // flg is passed through unchanged, so the same call serves both adding and
                // updating.
                DataUtils.saveImg(Application.userMember.getData().getMember_id(), mycert, myimg, flg, imgid, new DataUtils.Get<MemberBranceModel>() {
                    @Override
                    public void Errors(Throwable e) {
                        AndroidUtils.show(e.toString());
                        dialog.dismiss();
                    }

                    @Override
                    public void Success(MemberBranceModel s) {
                        dialog.dismiss();
                        // Any flg other than add gets the update message.
                        if (flg.equals("add")) {
                            AndroidUtils.show("证件提交成功！");
                        } else {
                            AndroidUtils.show("证件更新成功！");
                        }
                        finish();

                    }
                });

            }


        }


    }


    @Override
    protected int getLay() {
        return R.layout.activity_choose_img;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }


}
