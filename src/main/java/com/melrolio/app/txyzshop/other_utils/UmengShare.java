/*
 * Builds one web-page share with the Umeng social library and opens its share panel. init creates
 * the builder, and setUrl creates the UMWeb that setTitle, setImage and setText then fill in. go
 * opens a panel offering four platforms and reports success or failure through AndroidUtils.show.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享网页：UmengShare.init(activity).setUrl(url).setTitle(..).setText(..).setImage(..).go()
 */
public class UmengShare implements UmengControl.UmengWebInit, UmengControl.UmengConfig {

    private Activity activity;
    private UMWeb web;

    private UmengShare(Activity activity) {
        this.activity = activity;
    }

    public static UmengControl.UmengWebInit init(Activity activity) {
        return new UmengShare(activity);
    }

    @Override
    public UmengControl.UmengConfig setUrl(String url) {
        web = new UMWeb(url);
        return this;
    }

    @Override
    public UmengControl.UmengConfig setTitle(String title) {
        web.setTitle(title);
        return this;
    }

    @Override
    public UmengControl.UmengConfig setImage(Bitmap bitmap) {
        web.setThumb(new UMImage(activity, bitmap));
        return this;
    }

    @Override
    public UmengControl.UmengConfig setText(String text) {
        web.setDescription(text);
        return this;
    }

    @Override
    public void go() {
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    // Nothing is reported when a share starts.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        AndroidUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        AndroidUtils.show("分享失败");
                    }
                })
                .open();
    }
}
