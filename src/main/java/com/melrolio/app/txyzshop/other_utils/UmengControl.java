/*
 * Chained share setup: UmengWebInit.setUrl yields a UmengConfig, whose setters return it for
 * chaining until go() is called.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.graphics.Bitmap;

/**
 * @describe  友盟分享配置接口
 */

public interface UmengControl {

    interface UmengConfig{
        UmengConfig setTitle(String title);
        UmengConfig setImage(Bitmap bitmap);
        UmengConfig setText(String text);
        void go();
    }

    interface UmengWebInit {
        /**
         * @param url 分享时打开的url链接
         * @return 后续配置
         */
        UmengConfig setUrl(String url);
    }

}
