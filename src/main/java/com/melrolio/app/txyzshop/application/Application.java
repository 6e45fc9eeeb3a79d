/*
 * Holds process-wide state and startup setup. onCreate stores the application context, starts
 * Fresco, records the screen size in pixels and installs the address source for every BottomDialog
 * picker. That source fetches each level, from provinces down to streets, through
 * DataUtils.getCityData. Static fields carry the logged-in member, cached invoices and flags that
 * other screens read and write. put and get share one static map for handing objects between
 * screens, and getCacheSize sums the bytes under a file tree.
 */
package com.melrolio.app.txyzshop.application;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.CityBean;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.RectiptMode;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;
import rx.functions.Func2;

/**
 * 全局：上下文、屏幕尺寸、登录会员，以及页面之间传值用的 put/get
 */
public class Application extends android.app.Application {

    /**
     * Set in onCreate, so getContext returns null if it is called before the application starts.
     */
    private static Context context;
    /**
     * An entry stays until get is called with remove true or the process ends; put with an
     * existing key replaces its value.
     */
    private static final HashMap<String, Object> map = new HashMap<>();

    public static Member userMember;//当前登录会员，未登录为null
    public static List<RectiptMode.DataBean> mInvoices;//发票缓存
    /**
     * Both sizes are read once in onCreate, in whatever orientation the display had then.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static boolean is_NetOpen = true;//网络是否可用
    public static boolean AD_ENABLE = true;//启动时是否显示广告页

    static {
        // Runs once at class load, before onCreate and so before any Glide request.
        ViewTarget.setTagId(R.id.glide_tag);//列表图片用setTag存下标，Glide另用此id（只能设一次）
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Started before any screen can inflate Fresco views.
        Fresco.initialize(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        // Assigned to a static field, so every address picker in the app uses this provider.
        BottomDialog.addressProvider = new AddressProvider() {
            @Override
            public void provideProvinces(AddressReceiver<Province> receiver) {
                // The province level passes 0 as the parent id; each lower level passes the id
                // chosen at the level above.
                regions(0, receiver, Province::new);
            }

            @Override
            public void provideCitiesWith(int provinceId, AddressReceiver<City> receiver) {
                regions(provinceId, receiver, City::new);
            }

            @Override
            public void provideCountiesWith(int cityId, AddressReceiver<County> receiver) {
                regions(cityId, receiver, County::new);
            }

            @Override
            public void provideStreetsWith(int countyId, AddressReceiver<Street> receiver) {
                regions(countyId, receiver, Street::new);
            }
        };
    }

    /**
     * 地址选择器（BottomDialog）的下一级地区：region-list 中 parentId 的子地区
     */
    private static <T> void regions(int parentId, final AddressProvider.AddressReceiver<T> receiver, final Func2<Integer, String, T> make) {
        // The request is asynchronous; the receiver gets a list only on success, and on failure it
        // gets nothing and a toast is shown.
        DataUtils.getCityData(parentId, new DataUtils.Get<CityBean>() {
            @Override
            public void Success(CityBean t) {
                List<T> list = new ArrayList<>();
                // make is a constructor reference such as City::new, so each region becomes the
                // picker's type from its region_id and local_name.
                for (CityBean.DataBean region : t.getData()) {
                    list.add(make.call(region.getRegion_id(), region.getLocal_name()));
                }
                receiver.send(list);
            }

            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("地区获取错误");
            }
        });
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
        // With remove true the value is returned and deleted; a missing key returns null either
        // way.
        return remove ? map.remove(key) : map.get(key);
    }

    /**
     * 目录（或文件）占用的字节数
     */
    public static long getCacheSize(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing. For
        // example, files of 100 and 50 bytes plus a subfolder holding 10 bytes total 160;
        // directory entries add no size of their own.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getCacheSize(f);
            }
        }
        return size;
    }
}
