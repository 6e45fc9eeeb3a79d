/*
 * Builds one rating form per purchased product inside a given LinearLayout and collects the
 * answers in a list of CommentGoodsModel kept in step with the product list. render creates each
 * form in turn, and each form's grade buttons, text box and image strip write straight into the
 * model at that product's position. Adding an image asks OpenPhotoUtils.openPhoto for a photo and
 * uploads the chosen file as multipart data. Only on a successful reply does it record the
 * returned string and show it in the strip. getResult hands the caller the live list, so it
 * reflects every later edit.
 */
package com.melrolio.app.txyzshop.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.PostCommentActivity;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.CommentGoodsModel;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.other_utils.ImageLayoutUtil;
import com.melrolio.app.txyzshop.other_utils.OpenPhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

public class CommentGoodsAdapter {
    private LinearLayout parent;
    /**
     * One model per product, at the same position as in datas; it is filled only by
     * createCommentGoodsLay, so it stays empty until render runs.
     */
    private List<CommentGoodsModel> results = new ArrayList<>();
    private PostCommentActivity activity;
    private List<CartModel.ProductListBean> datas;

    public CommentGoodsAdapter(List<CartModel.ProductListBean> datas, LinearLayout lay, PostCommentActivity activity) {
        this.parent = lay;
        this.activity = activity;
        this.datas = datas;
    }

    public void render() {

        // Each form is inserted at position 0, so the forms appear in reverse order of datas,
        // while results still follows datas order.
        for (CartModel.ProductListBean ret : datas) {
            parent.addView(createCommentGoodsLay(ret), 0);
        }

    }

    public List<CommentGoodsModel> getResult() {
        return results;
    }

    private View createCommentGoodsLay(CartModel.ProductListBean bean) {
        // The position is captured for the listeners. results.get(index) below works because
        // render visits datas in order, so index equals the slot just appended.
        final int index = datas.indexOf(bean);
        results.add(new CommentGoodsModel());
        // grade: 3 good, 2 medium, 1 bad
        results.get(index).setGrade(3);
        results.get(index).setSku_id(bean.getProduct_id());
        // Inflated with no parent; render then adds it to the container.
        View view = activity.getLayoutInflater().inflate(R.layout.comment_goods_lay, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.post_comment_goods_image);
        AndroidUtils.setImageForError(activity, imageView, bean.getGoods_image());

        LinearLayout goodLayout = (LinearLayout) view.findViewById(R.id.post_comment_good_lay);
        final ImageView post_comment_good_lay_iv = (ImageView) view.findViewById(R.id.post_comment_good_lay_iv);
        final TextView post_comment_good_lay_tv = (TextView) view.findViewById(R.id.post_comment_good_lay_tv);
        LinearLayout secondaryLayout = (LinearLayout) view.findViewById(R.id.post_comment_secondary_lay);
        final ImageView post_comment_secondary_lay_iv = (ImageView) view.findViewById(R.id.post_comment_secondary_lay_iv);
        final TextView post_comment_secondary_lay_tv = (TextView) view.findViewById(R.id.post_comment_secondary_lay_tv);
        LinearLayout lowLayout = (LinearLayout) view.findViewById(R.id.post_comment_low_lay);
        final ImageView post_comment_low_lay_iv = (ImageView) view.findViewById(R.id.post_comment_low_lay_iv);
        final TextView post_comment_low_lay_tv = (TextView) view.findViewById(R.id.post_comment_low_lay_tv);

        goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three listeners sets its grade and marks its own icon and label as
                // selected. It resets the other two to their normal icon and muted color, so
                // exactly one choice appears selected.
                results.get(index).setGrade(3);
                post_comment_good_lay_iv.setImageResource(R.mipmap.comment_good_select);
                post_comment_secondary_lay_iv.setImageResource(R.mipmap.comment_secondary_nomal);
                post_comment_low_lay_iv.setImageResource(R.mipmap.comment_low_nomal);
                post_comment_good_lay_tv.setTextColor(Color.parseColor("#FA511F"));
                post_comment_secondary_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
                post_comment_low_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
            }
        });
        secondaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results.get(index).setGrade(2);
                post_comment_good_lay_iv.setImageResource(R.mipmap.comment_good_nomal);
                post_comment_secondary_lay_iv.setImageResource(R.mipmap.comment_secondary_select);
                post_comment_low_lay_iv.setImageResource(R.mipmap.comment_low_nomal);
                post_comment_good_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
                post_comment_secondary_lay_tv.setTextColor(Color.parseColor("#FA511F"));
                post_comment_low_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
            }
        });
        lowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results.get(index).setGrade(1);
                post_comment_good_lay_iv.setImageResource(R.mipmap.comment_good_nomal);
                post_comment_secondary_lay_iv.setImageResource(R.mipmap.comment_secondary_nomal);
                post_comment_low_lay_iv.setImageResource(R.mipmap.comment_low_select);
                post_comment_good_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
                post_comment_secondary_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
                post_comment_low_lay_tv.setTextColor(Color.parseColor("#FA511F"));
            }
        });
        final EditText post_comment_content_et = (EditText) view.findViewById(R.id.post_comment_content_et);
        post_comment_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full text after every edit, so the model always matches the box;
                // clearing the box stores an empty string.
                results.get(index).setContent(post_comment_content_et.getText().toString());
            }
        });

        LinearLayout images_lay = (LinearLayout) view.findViewById(R.id.post_comment_images_lay);
        // The callbacks tie this strip to the same product slot: add starts a pick-and-upload, and
        // remove drops the given string from that slot's image list.
        new ImageLayoutUtil(images_lay, 5, new ImageLayoutUtil.ImageLayoutIInter() {
            @Override
            public void add(ImageLayoutUtil layUtils) {
                getPhoto(layUtils, index);
            }

            @Override
            public void remove(String image) {
                results.get(index).getImages().remove(image);
            }
        });

        return view;
    }

    private void getPhoto(final ImageLayoutUtil layUtils, final int index) {
        OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {
            @Override
            public void getData(String data) {

                // data is treated as a file path; the file is sent as an octet-stream part named
                // photo, using the file's own name.
                File file = new File(data);
                RequestBody reqFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), reqFile);
                upload(layUtils, body, index);
            }

            @Override
            public void getError(Throwable data) {

                // Picker errors only show a message; nothing is uploaded and the model is
                // unchanged.
                AndroidUtils.show("图片上传失败！");
            }
        });
    }
    private void upload(final ImageLayoutUtil layUtils, MultipartBody.Part part, final int index) {
        // Shows the loading indicator; both onNext and onError dismiss it, while onCompleted does
        // nothing.
        activity.txyzshopLoadShow();
        DataUtils.API_SERVICE.uploadFile(part).compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the model and the strip are left as they were.
                activity.txyzshopLoadDismiss();
                AndroidUtils.show("图片上传失败");
            }

            @Override
            public void onNext(RestfulShell<String> shell) {
                activity.txyzshopLoadDismiss();
                // The image list is created on the first reply for this slot, whether or not the
                // upload succeeded.
                if (results.get(index).getImages() == null) {
                    results.get(index).setImages(new ArrayList<String>());
                }
                    // Only result 1 counts as success, and then the returned string is both
                    // recorded and shown. Any other result just dismisses the loader, with no
                    // message and no change.
                    if(shell.getResult()==1){
                        results.get(index).getImages().add(shell.getData());
                        layUtils.addImage(shell.getData());
                    }
            }
        });
    }
}
