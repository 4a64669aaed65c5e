// Stand-in for Play Billing's ProxyBillingActivity, which shows the Play Store's buy screen. BillingManager only
// starts it with a buy intent from the billing service, which is never bound here.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
