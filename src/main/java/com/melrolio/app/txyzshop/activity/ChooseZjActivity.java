/*
 * Lets the member pick a certificate image, upload it, and hand the result back to CertNewActivity
 * as a sticky MobileCertEvent instead of saving it to the server directly. init reads the flg and
 * index extras: an index below 3 shows the name passed in the intent as fixed text, and any other
 * index lets a spinner supply the name. chooseImg uploads the picked file and stores the path
 * returned by the server in cert. saveImg then builds the event from the index, the chosen name,
 * cert and the spinner position, posts it and closes the screen. cert stays empty until an upload
 * succeeds, which blocks saving.
 */
package com.melrolio.app.txyzshop.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.MobileCertEvent;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.OpenPhotoUtils;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * 证件
 */

public class ChooseZjActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.mobile_et)
    TextView mobile_et;
    @BindView(R.id.createAddress_ll)
    LinearLayout createAddress_ll;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;
    @BindView(R.id.mimage_teamurl)
    SimpleDraweeView mimage_teamurl;

    @BindView(R.id.spinner1)
    Spinner spinner1;
    private String cert;//当前路径
    private String flg;//标志 添加  修改
    private String name;//证件名称
    /**
     * Kept as the raw extra string and converted with StringUtil.string2int wherever it is
     * compared or sent.
     */
    private String index;

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("上传证件");
        // The name row is made visible here; this screen uses the same activity_choose_img layout
        // as ChooseImgActivity.
        createAddress_ll.setVisibility(View.VISIBLE);
        cert = "";
        flg = StringUtil.getdef(getIntent(), "flg");
        index= StringUtil.getdef(getIntent(), "index");

        // For example, index 0, 1 or 2 shows the fixed, disabled name field, while 3 or more
        // switches to the spinner.
        if(StringUtil.string2int(index)<3){
            name_et.setEnabled(false);
            name_et.setVisibility(View.VISIBLE);
            spinner1.setVisibility(View.GONE);

        }else{
            name_et.setEnabled(true);
            name_et.setVisibility(View.GONE);
            spinner1.setVisibility(View.VISIBLE);

        }
        reUpdate();
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });

    }

    /**
     * 重新编辑证件
     */
    private void reUpdate() {

        // In edit mode the previous path is loaded into cert, so the entry can be saved without a
        // new upload.
        if (flg.equals("upd")) {
            cert = getIntent().getStringExtra("path");
            mobile_et.setText("点击选择证件图片");
            mimage_teamurl.setImageURI(Uri.parse(cert));
        }
        // Read in every mode because save2service uses name as the certificate name when index is
        // below 3.
        name = getIntent().getStringExtra("name");
        name_et.setText(name);

    }

    @OnClick(R.id.mobile_et)
    void chooseImg() {
        OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {

            @Override
            public void getError(Throwable e) {
                //选择出错
                AndroidUtils.show("图片获取失败");
            }

            @Override
            public void getData(final String url) {
                // url is the local file path handed back by the picker.
                File file = new File(url);
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("application/octet-stream"),
                                file);
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                txyzshopLoadShow();
                // The upload result arrives through an RxJava Observer; the loading indicator is
                // dismissed in onError and onNext, not in onCompleted.
                DataUtils.API_SERVICE
                        .uploadFile(body)
                        .compose(ThreadFromUtils.defaultSchedulers())
                        .subscribe(new Observer<RestfulShell<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                txyzshopLoadDismiss();
                                // Clearing cert means a failed upload also discards a path loaded
                                // in edit mode, so saving is blocked until a new upload succeeds.
                                cert = "";
                                if (mobile_et != null) {
                                    mobile_et.setText("点击选择证件图片");
                                }
                                AndroidUtils.show("图片上传失败");
                            }

                            @Override
                            public void onNext(RestfulShell<String> stringRestfulShell) {
                                txyzshopLoadDismiss();
                                Log.d("pjb", "url=====" + stringRestfulShell.getData());

                                // cert keeps the server's path for the event, while the preview
                                // below shows the local file.
                                cert = stringRestfulShell.getData();
                                // The fields are null once the bindings have been cleared.
                                if (mobile_et != null && mimage_teamurl != null) {
                                    mobile_et.setText("点击选择证件图片");
                                    mimage_teamurl.setImageURI("file://" + url);
                                }


                            }
                        });

            }
        });


    }

    /**
     * 通过粘性事件回传证件信息
     */
    private void save2service() {
        String mycert="";
        // Same index split as in init: below 3 the name from the intent is used, otherwise the
        // text of the spinner's selected item.
        if(StringUtil.string2int(index)<3){
             mycert = name;
        }else{
              mycert = spinner1.getSelectedItem().toString();
        }


            if (TextUtils.isEmpty(cert)) {
                AndroidUtils.show("请上传证件");
            } else {

                String myimg = cert;
                // The spinner position is sent even when the spinner is hidden.
                int myindex=spinner1.getSelectedItemPosition();

                MobileCertEvent event=new MobileCertEvent(StringUtil.string2int(index),mycert,myimg,myindex);

                // Posted as sticky so that CertNewActivity's changeImg still receives it if it
                // registers after this post.
                EventBus.getDefault().postSticky(event);

                finish();

            }

    }


    @OnClick(R.id.createAddress_btn)
    void saveImg() {
        save2service();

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
