// Stand-in for the Umeng push SDK: a push message, made from its JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public UMessage(JSONObject json) {
    }
}
