/*
 * Static helpers that open the goods-detail or order-confirmation screen from an activity, each
 * with the same push-left transition. Goods ids travel as a string extra under "good_id_extra".
 * The cart goes through Application.put under the key "CartDto", not through the intent.
 */
package com.melrolio.app.txyzshop.util;

import android.app.Activity;
import android.content.Intent;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.ConfirmOrderActivity;
import com.melrolio.app.txyzshop.activity.GoodsActivity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.CartDto;

public final class ActivityUtils {

    /**
     * The private constructor stops anyone creating an instance of this holder of static methods.
     */
    private ActivityUtils() {
    }

    /**
     * The int id is turned into a string so the receiver sees the same extra type as the String
     * overload.
     */
    public static void gotoGoodDetailActivity(Activity activity, int goodId) {
        // A null activity is ignored silently, and nothing is started.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("good_id_extra", String.valueOf(goodId));
        activity.startActivity(intent);
        // overridePendingTransition applies to the launch just made, so it has to follow
        // startActivity.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void gotoGoodDetailActivity(Activity activity, String goodId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("good_id_extra", goodId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void gotoGoodDetailActivityNewTask(Activity activity, int goodId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("good_id_extra", String.valueOf(goodId));
        // FLAG_ACTIVITY_NEW_TASK launches the detail screen in a new task, if one applies.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void gotoConfirmOrderActivity(Activity activity, CartDto cartDto) {
        if (activity == null) {
            return;
        }
        // The cart is stored before the activity starts, so it is already in place when the
        // confirmation screen opens.
        Application.put("CartDto", cartDto);
        Intent i = new Intent(activity, ConfirmOrderActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
