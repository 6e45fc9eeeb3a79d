/*
 * Groups static helpers for a shared toast, logging, callback dialogs, string and number checks,
 * time and price formatting, filter-to-parameter mapping, unit conversion and Glide image loading.
 * The only state is the static toast field. Image loading first normalises the address with
 * TestImagePlun, then adds a placeholder, an error image and an optional center crop.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.GoodsFilter;
import com.melrolio.app.txyzshop.view.MyDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具：提示、对话框、文字与数字、尺寸换算、图片加载
 */
public class AndroidUtils {

    /**
     * Holds the last toast shown, so the next show or hide can cancel it.
     */
    private static Toast toast;

    public interface DialogInterface {
        void yes();

        void no();
    }

    public interface VcodeCallBack {
        void send(String code);

        void cancel();

        void loadVcode(ImageView imageView);
    }

    /**
     * Cancels the previous toast first, so rapid calls replace each other instead of queueing. It
     * uses Application.getContext, so callers pass no context.
     */
    public static void show(String msg) {
        hide();
        toast = Toast.makeText(Application.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * A type of 1 logs at error level, and any other value logs at debug. Concatenating with ""
     * turns a null msg into "null" instead of throwing.
     */
    public static void Log(String msg, int type) {
        if (type == 1) {
            android.util.Log.e("txyzshop", "" + msg);
        } else {
            android.util.Log.d("txyzshop", "" + msg);
        }
    }

    public static MyDialog createLoadingDialog(Context context) {
        return new MyDialog(context);
    }

    /**
     * 确认对话框：确定调用yes，取消调用no
     */
    public static void createDialog(String msg, Context context, final DialogInterface callBack) {
        // Back and outside taps do nothing, so the dialog closes only through a button, and
        // exactly one of yes or no runs.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        callBack.yes();
                    }
                })
                .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        callBack.no();
                    }
                })
                .show();
    }

    /**
     * 图形验证码对话框：点图片换一张，确定时把输入的验证码交给send
     */
    public static void createVcodeDialog(Context context, final VcodeCallBack callBack) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Pads the left, top and right only.
        int padding = dp2px(context, 16);
        layout.setPadding(padding, padding, padding, 0);
        final ImageView vcodeImage = new ImageView(context);
        // The code image is a fixed 100 by 40 dp.
        layout.addView(vcodeImage, new LinearLayout.LayoutParams(dp2px(context, 100), dp2px(context, 40)));
        final EditText vcodeEt = new EditText(context);
        vcodeEt.setHint("请输入图中的验证码");
        layout.addView(vcodeEt);
        // Tapping the image asks the callback to load a new code into it.
        vcodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.loadVcode(vcodeImage);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle("图形验证码")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // The positive button closes the dialog whatever the input, so blank input
                        // is reported as cancel after the toast.
                        if (isEditTextEmity(vcodeEt)) {
                            show("请输入验证码");
                            callBack.cancel();
                        } else {
                            callBack.send(getEtTrim(vcodeEt));
                        }
                    }
                })
                .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                })
                .show();
        // Runs after show(), so the first code loads as soon as the dialog opens, and each tap
        // loads another.
        callBack.loadVcode(vcodeImage);
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " is empty, as is null.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEditTextEmity(EditText et) {
        return isEmpty(getEtTrim(et));
    }

    public static String getEtTrim(EditText et) {
        return et.getText().toString().trim();
    }

    public static boolean isMobile(String str) {
        // Requires exactly eleven digits: a 1, then a digit from 3 to 9, then nine more. An
        // eleven-digit value starting with 12 fails, as do spaces or a leading +.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    public static boolean isNumber(String str) {
        // Needs one or more digits and nothing else, so "", "-1" and "1.5" all fail. A passing
        // value can still be too large for toInt.
        return str != null && Pattern.matches("^\\d+$", str);
    }

    public static int toInt(String str, int def) {
        try {
            // Null, blank, decimal or out-of-range text all fall into the catch and return def.
            // For example, toInt(" 42 ", 0) gives 42 and toInt("4.2", 0) gives 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 秒级时间戳转文字，pattern为null时用 yyyy-MM-dd HH:mm:ss
     */
    public static String toString(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        // The Long unboxes and is multiplied by 1000 to get the milliseconds Date needs, so 60
        // becomes 60000 and formats in the device time zone. A new SimpleDateFormat is made per
        // call because that class is not thread-safe to share.
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern).format(new Date(time * 1000));
    }

    public static String formatPrice(double price) {
        // Rounds half-up to two places using the default locale, so 1.005 may print as "1.00"
        // because of the double's binary value, and some locales print a comma.
        return String.format("%.2f", price);
    }

    /**
     * 已选的筛选项转成请求参数：type → 选中值
     */
    public static HashMap<String, String> formatFilter(List<GoodsFilter> filters) {
        HashMap<String, String> map = new HashMap<>();
        if (filters != null) {
            for (GoodsFilter filter : filters) {
                // Filters with nothing selected are skipped. If two filters share a type, the
                // later one wins, and a null list gives an empty map.
                if (filter.getSelectedValue() != null) {
                    map.put(filter.getType(), filter.getSelectedValue().getValue());
                }
            }
        }
        return map;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 makes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // Uses scaledDensity, so the user's font-size setting scales the result.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStateBarHeight(Activity activity) {
        // Looks up the system dimen by name. If it is not found, the id is 0 and the height
        // returned is 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 补全图片地址：没有协议的加上
     */
    public static String TestImagePlun(String url) {
        if (isEmpty(url)) {
            // Blank or null input returns "" rather than null.
            return "";
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (!url.startsWith("http") && !url.startsWith("file:") && !url.startsWith("/")) {
            return "http://" + url;
        }
        return url;
    }

    public static void setImageForError(Context context, ImageView imageView, String url) {
        // Crop defaults to true.
        setImageForError(context, imageView, url, true);
    }

    /**
     * 加载图片，加载中和失败时显示默认图
     *
     * @param crop 是否居中裁剪
     */
    public static void setImageForError(Context context, ImageView imageView, String url, boolean crop) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(TestImagePlun(url))
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error);
        if (crop) {
            // Glide's builder methods return the same builder, so the unused return value still
            // takes effect.
            builder.centerCrop();
        }
        builder.into(imageView);
    }
}
