/*
 * Handles a push message from the Umeng SDK. It parses the JSON in the intent's "body" extra into
 * a UMessage and shows a long toast.
 */
package com.melrolio.app.txyzshop.service;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushActionService extends UmengMessageService {
	@Override
	public void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("body");
		try {
			JSONObject jObject = new JSONObject(message);
			UMessage msg = new UMessage(jObject);
			Toast.makeText(context, "sadas", 1).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
