/*
 * Opens when a push notification is clicked, handled through the Umeng click activity it extends.
 * It shows a fixed layout and logs the message's body extra at error level.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.melrolio.app.txyzshop.R;
import com.umeng.message.UmengNotifyClickActivity;

public class XiaoMiPushActivity extends UmengNotifyClickActivity {

    private static final String TAG = "XiaoMiPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_mi_push);
    }

    @Override
    public void onMessage(Intent intent) {
        // The superclass call comes first, before this handler reads the body extra from the
        // intent.
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.e(TAG, body);
    }

}
