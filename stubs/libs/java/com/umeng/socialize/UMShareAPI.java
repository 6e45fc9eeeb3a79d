// Stand-in for the Umeng share SDK: no sign-in service here; a run or test sets the identity handed back with setAuthAnswer, else sign-in reports the service unavailable.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> authAnswer;

    /** The identity every platform's sign-in hands back from now on; a null uid makes sign-in unavailable again. */
    public static void setAuthAnswer(String uid, String name, String iconurl) {
        if (uid == null) {
            authAnswer = null;
            return;
        }
        authAnswer = new HashMap<>();
        authAnswer.put("uid", uid);
        authAnswer.put("openid", uid);
        authAnswer.put("name", name);
        authAnswer.put("iconurl", iconurl);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (authAnswer == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("第三方登录服务不可用"));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(authAnswer));
        }
    }
}
