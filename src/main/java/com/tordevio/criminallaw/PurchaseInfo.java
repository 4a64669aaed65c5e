/*
 * Copies a billing Purchase and its JSON into plain public fields; the no-argument constructor
 * leaves every field unset.
 */
package com.tordevio.criminallaw;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

public final class PurchaseInfo {

    public String purchaseToken;
    public String orderId;
    public String skuname;
    public boolean isConsumed;
    public long purchaseTime;

    public PurchaseInfo(Purchase purchase) {
        this.purchaseToken = purchase.b();
        JSONObject json = purchase.c;
        // optString returns "" for a missing key, so an absent order id also ends up as null
        // below.
        String orderId = json.optString("orderId");
        // assign null if it is empty
        this.orderId=TextUtils.isEmpty(orderId) ?null : orderId;
        // Only the first element of the list is kept, and an empty list throws.
        this.skuname = purchase.a().get(0);
        // optLong yields 0 when purchaseTime is missing.
        this.purchaseTime=json.optLong("purchaseTime");
    }

    public PurchaseInfo() {

    }
}
