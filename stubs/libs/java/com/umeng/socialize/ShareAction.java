// Stand-in for the Umeng share SDK: no share service here; open() records the page in lastShared and succeeds only on the platform a run or test put in shareAnswer.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.List;

public class ShareAction {
    public static SHARE_MEDIA shareAnswer;
    public static UMWeb lastShared;

    private UMWeb web;
    private List<SHARE_MEDIA> displayList = Arrays.asList(SHARE_MEDIA.values());
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = Arrays.asList(list);
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        lastShared = web;
        if (listener == null) {
            return;
        }
        if (shareAnswer == null || !displayList.contains(shareAnswer)) {
            listener.onError(shareAnswer, new IllegalStateException("分享服务不可用"));
        } else {
            listener.onStart(shareAnswer);
            listener.onResult(shareAnswer);
        }
    }
}
