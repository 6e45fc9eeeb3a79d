/*
 * Empty subclass, so all behavior comes from umeng's WBShareCallBackActivity.
 */
package com.melrolio.app.txyzshop;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
