// Stand-in for the Umeng push SDK: told whether registering for push worked.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
