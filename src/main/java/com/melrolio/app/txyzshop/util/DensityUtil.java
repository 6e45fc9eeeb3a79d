/*
 * Converts a dp value to pixels by delegating to AndroidUtils.dp2px.
 */
package com.melrolio.app.txyzshop.util;

import android.content.Context;

import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

public class DensityUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        return AndroidUtils.dp2px(context, dpValue);
    }
}
