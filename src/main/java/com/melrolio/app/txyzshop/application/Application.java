package com.melrolio.app.txyzshop.application;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.RectiptMode;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 全局：上下文、屏幕尺寸、登录会员，以及页面之间传值用的 put/get
 */
public class Application extends android.app.Application {

    private static Context context;
    private static final HashMap<String, Object> map = new HashMap<>();

    public static Member userMember;//当前登录会员，未登录为null
    public static List<RectiptMode.DataBean> mInvoices;//发票缓存
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static boolean is_NetOpen = true;//网络是否可用
    public static boolean AD_ENABLE = false;//启动时是否显示广告页

    static {
        ViewTarget.setTagId(R.id.glide_tag);//列表图片用setTag存下标，Glide另用此id
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    public static Context getContext() {
        return context;
    }

    public static void put(String key, Object value) {
        map.put(key, value);
    }

    /**
     * @param remove 为true时取出后删除
     */
    public static Object get(String key, boolean remove) {
        return remove ? map.remove(key) : map.get(key);
    }

    /**
     * 目录（或文件）占用的字节数
     */
    public static long getCacheSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getCacheSize(f);
            }
        }
        return size;
    }
}
