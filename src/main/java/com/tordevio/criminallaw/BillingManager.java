/*
 * Wraps a Play Billing client in an AndroidViewModel so screens can set up the connection, load
 * product details, buy, acknowledge and consume one-time products, and watch results through
 * LiveData. setupBillingClient, reached through either initialize method, has to run first,
 * because most billing methods cast the billingClient field without a null check. A query of owned
 * purchases rebuilds gpurchaseList, keeps the raw Purchase objects in purchaseList, and records
 * each saved SKU in SharedPreferences. Consuming removes that record again, and verifyPurchase
 * answers from those preferences. The static on* methods forward into the private handle* methods,
 * and getSkuDetails uses onSkuDetailsFinished for its own failure paths.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.g_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.l4_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class BillingManager extends androidx.lifecycle.AndroidViewModel {
    /**
     * Null until setupBillingClient runs, and each setup call replaces it with a new instance.
     * queryPurchases, both consumePurchase methods, initiatePurchase, acknowledgePurchase and
     * destroy cast it to u2.d_2 without a null check, so they need setup first.
     */
    private u2.c_2 billingClient;
    private final ConsumeListener consumer;
    /**
     * Purchases this model treats as owned. A successful query clears and refills it, savePurchase
     * appends to it, and a successful consume removes the first entry with the same token.
     * getGpurchaseList hands out this same list object, not a copy.
     */
    List<PurchaseInfo> gpurchaseList = new ArrayList();
    androidx.lifecycle.MutableLiveData gpurchaseDataList = new androidx.lifecycle.MutableLiveData();
    androidx.lifecycle.MutableLiveData gpurchaseConsumedDataList = new androidx.lifecycle.MutableLiveData();
    private androidx.lifecycle.MutableLiveData gskulistData = new androidx.lifecycle.MutableLiveData();
    androidx.lifecycle.MutableLiveData gpurchaseUnconsumedDataList = new androidx.lifecycle.MutableLiveData();
    /**
     * Name of the SharedPreferences file opened in the constructor.
     */
    private final String pref_gBilling = "pref_gBilling";
    /**
     * Raw purchases from the most recent query that returned at least one purchase. It is null
     * until then, and an empty result leaves the earlier value in place.
     * consumePurchase(PurchaseInfo) searches it.
     */
    private List<Purchase> purchaseList;
    /**
     * Keys are product ids, taken from the first entry of a purchase's a() list. Values have the
     * form "orderId purchaseToken". verifyPurchase treats any present key as an owned product.
     */
    private final SharedPreferences preferences;
    /**
     * Built in the constructor with this. Their call sites cast them to PurchaseTrackerImpl and
     * SkuListenerAdapter, so another implementation assigned here would fail with
     * ClassCastException.
     */
    final PurchaseConfirmListener purchased;
    final SkuProcessor skuProcessor;


    /**
     * Each static on* method only forwards to its private handler, so code holding a
     * BillingManager can deliver a result without access to private members.
     */
    public static void onConsumeFinished(BillingManager billingManager, Purchase purchase, u2.i_2 result, String str) {
        billingManager.handleConsumeResult(purchase, result, str);
    }

    public static void onSetupFinished(BillingManager billingManager, u2.i_2 result, List list) {
        billingManager.handleSetupResult(result, list);
    }

    public static void onSkuDetailsFinished(BillingManager billingManager, u2.i_2 result, ArrayList list) {
        billingManager.handleSkuDetailsResult(result, list);
    }

    /**
     * Despite the name, this posts the given list to gskulistData and does not touch any purchase
     * state.
     */
    public static void onPurchaseUpdated(BillingManager billingManager, List list) {
        billingManager.handleSkuListUpdate(list);
    }

    public static void onPurchasesQueried(BillingManager billingManager, u2.i_2 result, List purchases) {
        billingManager.handlePurchasesResult(result, purchases);
    }

    public static void onAcknowledgeFinished(BillingManager billingManager, Purchase purchase, u2.i_2 result) {
        billingManager.handleAcknowledgeResult(purchase, result);
    }

    /**
     * Opens the pref_gBilling preferences and builds the three listener objects. No billing client
     * exists yet, so initialize must be called before any billing operation.
     */
    public BillingManager(Application application) {
        super(application);
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences(pref_gBilling, 0);
        preferences = sharedPreferences;
        purchased = new PurchaseTrackerImpl(this);
        skuProcessor = new SkuListenerAdapter(this);
        consumer = new PurchaseConsumerImpl(this);
    }


    /**
     * The purchase is saved only when result.a is 0. Any other value leaves it out of
     * gpurchaseList and preferences until some later path saves it.
     */
    private void handleAcknowledgeResult(Purchase purchase, u2.i_2 result) {
        if (result.a == 0) {
            savePurchase(purchase);
        }
    }


    /**
     * When result.a is 0, the purchase is removed in three places: gpurchaseList, purchaseList and
     * the preferences entry for its SKU. Then the consumer is told it was consumed. Otherwise the
     * consumer only hears that it is unconsumed.
     */
    private void handleConsumeResult(Purchase purchase, u2.i_2 result, String str) {
        // Logged before the result check, so every consume outcome is logged.
        AppConfigManager.log(getPurchaseSku(purchase));
        if (result.a == 0) {
            // The break right after remove matters. Continuing a for-each over an ArrayList after
            // removing from it would normally throw ConcurrentModificationException.
            for (PurchaseInfo purchaseInfo : gpurchaseList) {
                if (purchaseInfo.purchaseToken.equals(purchase.b())) {
                    gpurchaseList.remove(purchaseInfo);
                    break;
                }
            }
            ((PurchaseConsumerImpl) consumer).consumed(new PurchaseInfo(purchase));
            // The private consumePurchase is only reached by iterating purchaseList, so the field
            // is already set when a consume result for that purchase arrives.
            purchaseList.remove(purchase);
            // With the SKU's entry gone, verifyPurchase reports the product as not owned
            // afterwards.
            preferences.edit().remove(getPurchaseSku(purchase)).apply();
            return;
        }
        ((PurchaseConsumerImpl) consumer).unconsumed(new PurchaseInfo(purchase));
    }

    /**
     * The result code is ignored. Any non-null list is converted to ProductItem objects and passed
     * to processSku, including the empty list that getSkuDetails passes on failure. A failure
     * therefore shows up as an empty product list.
     */
    private void handleSkuDetailsResult(u2.i_2 result, List list) {
        if (skuProcessor != null && list != null) {
            AppConfigManager.log("in get skudetails" + list.size());
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(ProductItem.fromProductDetails((u2.k_2) it.next()));
            }
            ((SkuListenerAdapter) skuProcessor).processSku(arrayList);
        }
    }

    /**
     * postValue may be called from a background thread. Observers get the list later on the main
     * thread, and if several posts arrive before then, only the last is delivered.
     */
    private void handleSkuListUpdate(List list) {
        gskulistData.postValue(list);
    }

    /**
     * Acts only when result.a is 0. gpurchaseList is cleared first so repeated queries do not
     * duplicate entries. An empty result also wipes every preferences entry, so verifyPurchase
     * then returns false for all products, and the method returns before purchaseList is replaced.
     */
    private void handlePurchasesResult(u2.i_2 result, List purchases) {
        if (result.a == 0) {
            AppConfigManager.log("in query purchases");
            gpurchaseList.clear();
            if (purchases.size() < 1) {
                preferences.edit().clear().apply();
                return;
            }
            // The raw objects are kept so consumePurchase(PurchaseInfo) can later find them by
            // SKU.
            purchaseList = purchases;
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                handlePurchase((Purchase) it.next());
            }
        }
    }


    /**
     * Starts the owned-purchase query only when result.a is 0 and the list is non-null. The list's
     * contents are not used here.
     */
    private void handleSetupResult(u2.i_2 result, List purchases) {
        if (result.a == 0 && purchases != null) {
            AppConfigManager.log("in purchaseupdatedListener");
            queryPurchases();
        }
    }


    /**
     * Example: JSON with purchaseState 0 and acknowledged false is acknowledged first, and is
     * saved only when handleAcknowledgeResult sees success. With acknowledged true it is saved at
     * once. Missing keys default to state 1 and acknowledged true, so such a purchase is saved
     * directly. A state of 4 is neither acknowledged nor saved.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        JSONObject purchaseJson = purchase.c;
        // purchase state 4 is a pending purchase
        if (purchaseJson.optInt("purchaseState", 1) != 4) {
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                acknowledgePurchase(purchase);
            } else {
                savePurchase(purchase);
            }
        }
    }

    /**
     * Linear search that returns the first entry whose skuname equals productId. It returns null
     * for an empty list or no match, and an entry with a null skuname throws NullPointerException.
     */
    public static PurchaseInfo fromGpurchaseList(List<PurchaseInfo> list, String productId) {
        for (PurchaseInfo purchase : list) {
            if (purchase.skuname.equals(productId)) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * The same first-match search, keyed on orderId. It returns null when nothing matches.
     */
    public static PurchaseInfo getGpurchaseByOrderid(List<PurchaseInfo> list, String orderId) {
        for (PurchaseInfo purchase : list) {
            if (purchase.orderId.equals(orderId)) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * Returns the first element of the list that a() returns. A purchase whose list is empty makes
     * get(0) throw IndexOutOfBoundsException.
     */
    public String getPurchaseSku(Purchase purchase) {
        return (String) purchase.a().get(0);
    }

    /**
     * The preferences entry is written only if the SKU has none yet, so the first order id and
     * token recorded for a SKU are kept. gpurchaseList and the tracker are updated on every call,
     * so two saves with no query in between add two list entries.
     */
    private void savePurchase(Purchase purchase) {
        if (preferences.getString(getPurchaseSku(purchase), null) == null) {
            SharedPreferences.Editor editor = preferences.edit();
            String purchaseSku = getPurchaseSku(purchase);
            String orderId = purchase.c.optString("orderId");
            // StringBuilder.append given a null String appends the text "null". Order id "A1" with
            // token "tok" gives "A1 tok", while an empty order id gives "null tok".
            StringBuilder append = new StringBuilder().append(!TextUtils.isEmpty(orderId) ? orderId : null);
            editor.putString(purchaseSku, append.append(" ").append(purchase.b()).toString()).apply();
        }
        AppConfigManager.log((String) purchase.a().get(0));
        gpurchaseList.add(new PurchaseInfo(purchase));
        ((PurchaseTrackerImpl) purchased).confirmed(new PurchaseInfo(purchase));
    }

    /**
     * Requests owned "inapp" purchases with a 30000 ms limit and a fresh SkuListenerAdapter as the
     * receiver. Each branch that cannot start the request logs a code and calls the adapter's a()
     * at once with a failure result and i_2.v. The adapter therefore hears back even when no
     * request is sent.
     */
    final void queryPurchases() {
        u2.c_2 currentClient = billingClient;
        SkuListenerAdapter skuListenerAdapter = new SkuListenerAdapter(this);
        u2.d_2 billingClient = (u2.d_2) currentClient;
        // Taken when a() reports false; the failure result is u2.r_2.j.
        if (!billingClient.a()) {
            p2.e_2 logger = billingClient.f;
            u2.i_2 result = u2.r_2.j;
            logger.i(q5.c_2.s(2, 9, result));
            com.google.android.gms.internal.play_billing.c_2 unused = com.google.android.gms.internal.play_billing.e_2.s;
            skuListenerAdapter.a(result, com.google.android.gms.internal.play_billing.i_2.v);
        } else if (TextUtils.isEmpty("inapp")) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid product type.");
            p2.e_2 logger = billingClient.f;
            u2.i_2 result = u2.r_2.e;
            logger.i(q5.c_2.s(50, 9, result));
            com.google.android.gms.internal.play_billing.c_2 unused = com.google.android.gms.internal.play_billing.e_2.s;
            skuListenerAdapter.a(result, com.google.android.gms.internal.play_billing.i_2.v);
        } else if (billingClient.f(new u2.o_2(billingClient, "inapp", skuListenerAdapter, 2), 30000L,
                new l.j_2(billingClient, skuListenerAdapter, 15), billingClient.b()) == null) {
            // Reached when f returns null; the reported result is whatever d() returns.
            u2.i_2 result = billingClient.d();
            billingClient.f.i(q5.c_2.s(25, 9, result));
            com.google.android.gms.internal.play_billing.c_2 unused = com.google.android.gms.internal.play_billing.e_2.s;
            skuListenerAdapter.a(result, com.google.android.gms.internal.play_billing.i_2.v);
        }
    }

    /**
     * Returns the live list itself, so a caller's changes alter what consume and verify see.
     */
    public List<PurchaseInfo> getGpurchaseList() {
        return gpurchaseList;
    }

    /**
     * Builds a new client around a SkuListenerAdapter, stores it, and hands a BillingSetupCallback
     * carrying list (possibly null) the outcome. The callback is called directly for the three
     * early states and for every bind failure. When bindService succeeds, the callback is left
     * with the u2.q_2 object passed to bindService.
     */
    private void setupBillingClient(List<ProductItem> list) {
        SkuListenerAdapter skuListenerAdapter = new SkuListenerAdapter(this);
        Application application = getApplication();
        // Throws before the field is replaced, so this failure leaves any previous client in
        // place.
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        u2.d_2 billingClient2 = new u2.d_2(application, skuListenerAdapter);
        billingClient = billingClient2;
        BillingSetupCallback billingSetupListener = new BillingSetupCallback(this, list);

        // When a() reports true, the callback receives u2.r_2.i at once and no binding is
        // attempted.
        if (billingClient2.a()) {
            com.google.android.gms.internal.play_billing.p_2.d("BillingClient",
                    "Service connection is valid. No need to re-initialize.");
            billingClient2.f.j(q5.c_2.v(6));
            billingSetupListener.onBillingSetupFinished(u2.r_2.i);
            return;
        }
        int connectionState = billingClient2.a;
        // 1: connecting, 3: closed
        if (connectionState == 1) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                    "Client is already in the process of connecting to billing service.");
            p2.e_2 logger = billingClient2.f;
            u2.i_2 result = u2.r_2.d;
            logger.i(q5.c_2.s(37, 6, result));
            billingSetupListener.onBillingSetupFinished(result);
        } else if (billingClient2.a == 3) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            p2.e_2 logger = billingClient2.f;
            u2.i_2 result = u2.r_2.j;
            logger.i(q5.c_2.s(38, 6, result));
            billingSetupListener.onBillingSetupFinished(result);
        } else {
            // errorCode stays 1 only when the resolved entry has no ServiceInfo. It is set to 41
            // when no service resolves, 40 when the service is outside com.android.vending or has
            // no name, and 39 when bindService returns false.
            int errorCode = 1;
            // Marked 1 before binding starts. Every failure path below resets it to 0, so the
            // instance is not left in the connecting state.
            billingClient2.a = 1;
            com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Starting in-app billing setup.");
            billingClient2.h = new u2.q_2(billingClient2, billingSetupListener);

            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Setting the package on the intent limits resolution to com.android.vending, and only
            // the first resolved service is used.
            List<ResolveInfo> queryIntentServices = billingClient2.e.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String pkgName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    // Both the package check and a non-null class name are needed before a
                    // ComponentName can be built for the explicit bind intent.
                    if ("com.android.vending".equals(pkgName) && name != null) {
                        ComponentName componentName = new ComponentName(pkgName, name);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", billingClient2.b);
                        // A true return means binding has started, and the method returns without
                        // calling the setup callback itself.
                        if (billingClient2.e.bindService(intent2, billingClient2.h, 1)) {
                            com.google.android.gms.internal.play_billing.p_2.d("BillingClient",
                                    "Service was bonded successfully.");
                            return;
                        }
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Connection to Billing service is blocked.");
                        errorCode = 39;
                    } else {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "The device doesn't have valid Play Store.");
                        errorCode = 40;
                    }
                }
            } else {
                errorCode = 41;
            }
            // Shared failure tail: the callback gets u2.r_2.c, and the log records the errorCode
            // chosen above.
            billingClient2.a = 0;
            com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Billing service unavailable on device.");
            p2.e_2 logger = billingClient2.f;
            u2.i_2 result = u2.r_2.c;
            logger.i(q5.c_2.s(errorCode, 6, result));
            billingSetupListener.onBillingSetupFinished(result);
        }
    }

    /**
     * Sets up billing with no product list. Unlike initialize(List), it returns nothing.
     */
    public void initialize() {
        setupBillingClient(null);
    }

    /**
     * The argument is used as a preferences key and is also matched against skuname, so callers
     * must pass a product id. On a hit the tracker gets the matching gpurchaseList entry.
     * Preferences outlive the process while gpurchaseList starts empty, so before a query finishes
     * that entry can be null.
     */
    public boolean verifyPurchase(String transactionId) {
        if (preferences.getString(transactionId, null) != null) {
            AppConfigManager.log("in verify purchase - if" + transactionId);
            ((PurchaseTrackerImpl) purchased).confirmed(fromGpurchaseList(gpurchaseList, transactionId));
            return true;
        }
        ((PurchaseTrackerImpl) purchased).unConfirmed(transactionId);
        return false;
    }

    /**
     * Consumes the first raw purchase whose SKU equals purchaseInfo.skuname; with no match,
     * nothing happens and no callback fires. purchaseList must already be set by a non-empty query
     * result, or the loop throws NullPointerException.
     */
    public void consumePurchase(PurchaseInfo purchaseInfo) {
        for (Purchase purchase : purchaseList) {
            if (getPurchaseSku(purchase).equals(purchaseInfo.skuname)) {
                consumePurchase(purchase);
                return;
            }
        }
    }


    /**
     * Puts the purchase token into consume parameters and schedules them with a 30000 ms limit.
     * When the request cannot start, the PurchaseAction for this purchase receives b(result,
     * token) right here.
     */
    private void consumePurchase(Purchase purchase) {
        u2.c_2 currentClient = billingClient;
        String purchaseToken = purchase.b();
        // A missing token fails with IllegalArgumentException before any client call is made.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        u2.b_2 consumeParams = new u2.b_2(1);
        consumeParams.b = purchaseToken;
        PurchaseAction consumeAction = new PurchaseAction(this, purchase);
        u2.d_2 billingClient = (u2.d_2) currentClient;
        if (!billingClient.a()) {
            p2.e_2 logger = billingClient.f;
            u2.i_2 asyncBillingOperationResult = u2.r_2.j;
            logger.i(q5.c_2.s(2, 4, asyncBillingOperationResult));
            consumeAction.b(asyncBillingOperationResult, consumeParams.b());
        } else if (billingClient.f(new u2.o_2(billingClient, consumeParams, consumeAction, 4), 30000L,
                new m0.a_2(billingClient, consumeAction, consumeParams, 4, 0), billingClient.b()) == null) {
            u2.i_2 asyncBillingOperationResult2 = billingClient.d();
            billingClient.f.i(q5.c_2.s(25, 4, asyncBillingOperationResult2));
            consumeAction.b(asyncBillingOperationResult2, consumeParams.b());
        }
    }

    /**
     * If no client exists or a() reports false, setup is started with the list and the method
     * returns, so this call sends no details query.
     */
    public void getSkuDetails(List<ProductItem> list) {
        if (billingClient == null || !billingClient.a()) {
            initialize(list);
            return;
        }
        l7.c_2 l7Builder = new l7.c_2();
        List<u2.l_2> productList = ProductItem.toProductList(list);
        // A null list and an empty list are both rejected before the type check.
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects the distinct b values, ignoring play_pass_subs. Values inapp, inapp,
        // play_pass_subs give {inapp} and pass, while inapp plus subs gives two values and throws.
        HashSet<String> hashSet = new HashSet<>();
        for (u2.l_2 product : productList) {
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        l7Builder.s = com.google.android.gms.internal.play_billing.e_2.t((List) productList);
        u2.m_2 queryParams = new u2.m_2(l7Builder);
        u2.c_2 currentClient = billingClient;
        SkuListenerAdapter skuListenerAdapter = new SkuListenerAdapter(this);
        u2.d_2 client = (u2.d_2) currentClient;
        // The three failure branches all go through onSkuDetailsFinished with an empty list, so
        // processSku still runs, with no products.
        if (!client.a()) {
            p2.e_2 logger = client.f;
            u2.i_2 result = u2.r_2.j;
            logger.i(q5.c_2.s(2, 7, result));
            onSkuDetailsFinished(this, result, new ArrayList());
        } else if (!client.p) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Querying product details is not supported.");
            p2.e_2 logger = client.f;
            u2.i_2 result = u2.r_2.o;
            logger.i(q5.c_2.s(20, 7, result));
            onSkuDetailsFinished(this, result, new ArrayList());
        } else if (client.f(new u2.o_2(client, queryParams, skuListenerAdapter, 3), 30000L,
                new l.j_2(client, skuListenerAdapter, 16), client.b()) == null) {
            u2.i_2 result2 = client.d();
            client.f.i(q5.c_2.s(25, 7, result2));
            onSkuDetailsFinished(this, result2, new ArrayList());
        }
    }

    /**
     * Tears the client down in order: d's p() is called, the connection object is stopped, the
     * service is unbound, and the executor is shut down. Any exception is logged. The finally
     * block sets a to 3 so the instance counts as closed even if a step failed. If setup never
     * ran, the cast value is null and the first access throws.
     */
    public void destroy() {
        u2.d_2 client = (u2.d_2) billingClient;
        client.f.j(q5.c_2.v(12));
        try {
            if (client.d != null) {
                client.d.p();
            }
            if (client.h != null) {
                u2.q_2 connection = client.h;
                // t and s are changed under the lock on r, so another thread holding that lock
                // sees both changes together.
                synchronized (connection.r) {
                    connection.t = null;
                    connection.s = true;
                }
            }
            // Unbinding needs both h and g. Clearing h afterwards makes a second destroy skip this
            // step.
            if (!(client.h == null || client.g == null)) {
                com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            ExecutorService executor = client.t;
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops queued ones. Clearing the field
                // keeps a later call from repeating it.
                executor.shutdownNow();
                client.t = null;
            }
        } catch (Exception e2) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingClient",
                    "There was an exception while ending connection!", e2);
        } finally {
            client.a = 3;
        }
    }

    /**
     * Exposes the same preferences instance this class writes to.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    public androidx.lifecycle.LiveData getGpurchaseUnconsumedDataList() {
        return gpurchaseUnconsumedDataList;
    }

    public androidx.lifecycle.LiveData getGpurchaseConsumedDataList() {
        return gpurchaseConsumedDataList;
    }

    public androidx.lifecycle.LiveData<List<PurchaseInfo>> getGpurchaseDataList() {
        return gpurchaseDataList;
    }

    /**
     * Starts a details request, or setup, and returns gskulistData at once. Within this class the
     * value only changes when handleSkuListUpdate posts a list, because the field is private.
     */
    public androidx.lifecycle.LiveData getGskulistData(List<ProductItem> list) {
        getSkuDetails(list);
        return gskulistData;
    }

    /**
     * Returns the same LiveData as getGskulistData, so callers can start observing while setup is
     * still running.
     */
    public androidx.lifecycle.LiveData initialize(List<ProductItem> list) {
        setupBillingClient(list);
        return gskulistData;
    }

    /**
     * Builds launch parameters for a single product, validates them, asks the service for a buy
     * intent, and starts ProxyBillingActivity with it. Only the argument checks near the top
     * throw. Later failures are passed to the client's c(result) or only logged.
     */
    public void initiatePurchase(Activity activity, ProductItem productItem) {
        ArrayList arrayList = new ArrayList();
        l4_2 builder = new l4_2();
        u2.k_2 product = productItem.productDetails;
        builder.s = product;
        // When productDetails.a() is null no offer token is set, and the check below throws
        // NullPointerException, so such a product cannot be bought here.
        if (product.a() != null) {
            builder.t = product.a().b;
        }
        if ((u2.k_2) builder.s == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if ((String) builder.t == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        arrayList.add(new u2.f_2(builder));
        List arrayList2 = new ArrayList(arrayList);
        boolean hasProducts = !arrayList2.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        u2.f_2 productDetailsParams = (u2.f_2) arrayList2.get(0);
        // With one element these checks always pass: index 0 is only null-checked, and the package
        // loop compares the first product with itself.
        for (int i = 0; i < arrayList2.size(); i++) {
            u2.f_2 productDetailsParams2 = (u2.f_2) arrayList2.get(i);
            if (productDetailsParams2 == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                u2.k_2 details = productDetailsParams2.a;
                if (!details.d.equals(productDetailsParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String optString = productDetailsParams.a.b.optString("packageName");
        for (u2.f_2 productDetailsParams3 : (List<u2.f_2>) arrayList2) {
            if (!productDetailsParams.a.d.equals("play_pass_subs") && !productDetailsParams3.a.d.equals("play_pass_subs")
                    && !optString.equals(productDetailsParams3.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        u2.h_2 flowParams = new u2.h_2();
        // a becomes true whenever the product JSON has a non-empty packageName. That makes the k
        // capability check below required.
        flowParams.a = hasProducts && !((u2.f_2) arrayList2.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        androidx.activity.result.i_2 updateParams = new androidx.activity.result.i_2();
        updateParams.u = null;
        updateParams.s = 0;
        updateParams.t = 0;
        updateParams.v = null;
        flowParams.d = updateParams;
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        flowParams.e = com.google.android.gms.internal.play_billing.e_2.t(arrayList2);
        // The activity's intent is replaced with an empty one, so the PROXY_PACKAGE lookup later
        // finds no extra and adds no proxyPackage to the bundle.
        activity.setIntent(new Intent());
        u2.d_2 billingClient = (u2.d_2) this.billingClient;
        // When d, or the a reached through d's t, is null, the flow ends after logging u2.r_2.q,
        // and c() receives no result.
        if (billingClient.d != null && ((u2.t_2) billingClient.d.t).a != null) {
            if (!billingClient.a()) {
                p2.e_2 logger = billingClient.f;
                u2.i_2 result = u2.r_2.j;
                logger.i(q5.c_2.s(2, 2, result));
                billingClient.c(result);
            } else {
                ArrayList arrayList3 = new ArrayList();
                arrayList3.addAll(flowParams.f);
                com.google.android.gms.internal.play_billing.e_2 productParamsList = flowParams.e;
                Iterator skuIterator = arrayList3.iterator();
                g_2.y(skuIterator.hasNext() ? skuIterator.next() : null);
                Iterator productIterator = productParamsList.iterator();
                // The first product supplies sku and type for the capability checks and for the
                // buy request.
                u2.f_2 firstProduct = (u2.f_2) (productIterator.hasNext() ? productIterator.next() : null);
                u2.k_2 productDetails3 = firstProduct.a;
                String sku = productDetails3.c;
                String type = productDetails3.d;
                // Type subs needs the client's i flag; otherwise c() receives u2.r_2.l.
                if (type.equals("subs") && !billingClient.i) {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                            "Current client doesn't support subscriptions.");
                    p2.e_2 logger = billingClient.f;
                    u2.i_2 result = u2.r_2.l;
                    logger.i(q5.c_2.s(9, 2, result));
                    billingClient.c(result);
                } else {
                    // The labeled block skips the k check only when all of these hold: no account
                    // or profile id, no original transaction id, replacement mode 0, d.b() equal
                    // to 0, and a and g both false. Example: a product whose packageName is "p"
                    // sets a to true, so k is required.
                    extraParamsCheck: {
                        if (flowParams.b == null && flowParams.c == null) {
                            androidx.activity.result.i_2 subscriptionParams = flowParams.d;
                            if ((String) subscriptionParams.v == null) {
                                int replacementMode;
                                switch (subscriptionParams.r) {
                                    case 3:
                                        replacementMode = subscriptionParams.s;
                                        break;
                                    default:
                                        replacementMode = subscriptionParams.t;
                                        break;
                                }
                                if (replacementMode == 0 && subscriptionParams.b() == 0 && !flowParams.a && !flowParams.g) {
                                    break extraParamsCheck;
                                }
                            }
                        }
                        if (!billingClient.k) {
                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            p2.e_2 logger = billingClient.f;
                            u2.i_2 result = u2.r_2.f;
                            logger.i(q5.c_2.s(18, 2, result));
                            billingClient.c(result);
                            return;
                        }
                    }
                    // arrayList3 is empty here, so the multi-item check passes. A non-empty
                    // product list then needs the client's p flag.
                    if (arrayList3.size() > 1 && !billingClient.o) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Current client doesn't support multi-item purchases.");
                        p2.e_2 logger = billingClient.f;
                        u2.i_2 result = u2.r_2.m;
                        logger.i(q5.c_2.s(19, 2, result));
                        billingClient.c(result);
                    } else if (!productParamsList.isEmpty() && !billingClient.p) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Current client doesn't support purchases with ProductDetails.");
                        p2.e_2 logger = billingClient.f;
                        u2.i_2 result = u2.r_2.o;
                        logger.i(q5.c_2.s(20, 2, result));
                        billingClient.c(result);
                    } else {
                        u2.d_2 client;
                        Future future;
                        int errorCode;
                        // With k set, the request carries an extras Bundle and is scheduled on
                        // handler c with a 5000 ms limit. Without k, a plain sku-and-type request
                        // is scheduled. errorCode is what gets logged if a non-zero response comes
                        // back without a bundle.
                        if (billingClient.k) {
                            boolean pendingPurchasesEnabled = billingClient.l;
                            boolean alternativeBillingEnabled = billingClient.s;
                            String libraryVersion = billingClient.b;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            String purchaseType;
                            // prorationMode comes from d.b() when that is non-zero, otherwise from
                            // s or t depending on r, and is left out when that is zero too. With s
                            // and t set to 0 above, only a non-zero d.b() adds the key.
                            if (flowParams.d.b() != 0) {
                                bundle.putInt("prorationMode", flowParams.d.b());
                                purchaseType = type;
                            } else {
                                androidx.activity.result.i_2 subscriptionParams = flowParams.d;
                                int mode = subscriptionParams.r;
                                int replacementMode;
                                switch (mode) {
                                    case 3:
                                        purchaseType = type;
                                        replacementMode = subscriptionParams.s;
                                        break;
                                    default:
                                        purchaseType = type;
                                        replacementMode = subscriptionParams.t;
                                        break;
                                }
                                if (replacementMode != 0) {
                                    int prorationMode;
                                    switch (mode) {
                                        case 3:
                                            prorationMode = subscriptionParams.s;
                                            break;
                                        default:
                                            prorationMode = subscriptionParams.t;
                                            break;
                                    }
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d.u)) {
                                bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.u);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d.v)) {
                                bundle.putString("originalExternalTransactionId", (String) flowParams.d.v);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (pendingPurchasesEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (alternativeBillingEnabled) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            u2.h_2 launchParams;
                            u2.f_2 primaryProduct;
                            String purchaseSku;
                            // arrayList3 was copied from the empty flowParams.f, so the else
                            // branch runs and builds the lists from productParamsList.
                            if (!arrayList3.isEmpty()) {
                                ArrayList<String> arrayList4 = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator it2 = arrayList3.iterator();
                                if (it2.hasNext()) {
                                    g_2.y(it2.next());
                                    throw null;
                                }
                                if (!arrayList4.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", arrayList4);
                                }
                                if (arrayList3.size() > 1) {
                                    ArrayList<String> arrayList9 = new ArrayList<>(arrayList3.size() - 1);
                                    ArrayList<String> arrayList10 = new ArrayList<>(arrayList3.size() - 1);
                                    int size = arrayList3.size();
                                    launchParams = flowParams;
                                    if (1 < size) {
                                        g_2.y(arrayList3.get(1));
                                        throw null;
                                    }
                                    bundle.putStringArrayList("additionalSkus", arrayList9);
                                    bundle.putStringArrayList("additionalSkuTypes", arrayList10);
                                } else {
                                    launchParams = flowParams;
                                }
                                primaryProduct = firstProduct;
                                purchaseSku = sku;
                            } else {
                                launchParams = flowParams;
                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                purchaseSku = sku;
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                int index = 0;
                                // For each product, a non-empty g goes into skuDetailsTokens, the
                                // offer token always goes into the offer list, and a non-empty h
                                // goes into the doc-id list. Products after the first add their c
                                // and d to additionalSkus and additionalSkuTypes. A single product
                                // gives a one-element offer list and no additional-SKU keys.
                                while (index < productParamsList.size()) {
                                    u2.f_2 productDetailsParams4 = (u2.f_2) productParamsList.get(index);
                                    u2.k_2 details = productDetailsParams4.a;
                                    u2.f_2 currentFirst = firstProduct;
                                    if (!details.g.isEmpty()) {
                                        detailsTokens.add(details.g);
                                    }
                                    offerTokens.add(productDetailsParams4.b);
                                    if (!TextUtils.isEmpty(details.h)) {
                                        serializedDocIds.add(details.h);
                                    }
                                    if (index > 0) {
                                        additionalSkus.add(((u2.f_2) productParamsList.get(index)).a.c);
                                        additionalSkuTypes.add(((u2.f_2) productParamsList.get(index)).a.d);
                                    }
                                    index++;
                                    firstProduct = currentFirst;
                                }
                                primaryProduct = firstProduct;
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            u2.f_2 packageProduct;
                            // Bundles built by the product loop always contain the offer token
                            // list, so the client's m flag must be true, or c() receives u2.r_2.n.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                if (!billingClient.m) {
                                    p2.e_2 logger = billingClient.f;
                                    u2.i_2 result = u2.r_2.n;
                                    logger.i(q5.c_2.s(21, 2, result));
                                    billingClient.c(result);
                                    return;
                                }
                                packageProduct = primaryProduct;
                            } else {
                                packageProduct = primaryProduct;
                            }
                            int hasSkuPackage;
                            // hasSkuPackage feeds into the API version choice below.
                            if (!TextUtils.isEmpty(packageProduct.a.b.optString("packageName"))) {
                                bundle.putString("skuPackageName", packageProduct.a.b.optString("packageName"));
                                hasSkuPackage = 1;
                            } else {
                                hasSkuPackage = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            Intent intent3 = activity.getIntent();
                            if (intent3 == null) {
                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent3.getStringExtra("PROXY_PACKAGE"))) {
                                String stringExtra = intent3.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", stringExtra);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                } catch (PackageManager.NameNotFoundException unused) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // The version is 17 when p is set and products are present; otherwise
                            // 15 when n is set and a package name was added; otherwise 9 when l is
                            // set; otherwise 6. On the product path with p true, the request uses
                            // 17.
                            int apiVersion = billingClient.p && !productParamsList.isEmpty() ? 17
                                    : billingClient.n && hasSkuPackage != 0 ? 15 : billingClient.l ? 9 : 6;
                            u2.n_2 buyIntentTask = new u2.n_2(billingClient, apiVersion, purchaseSku, purchaseType, launchParams, bundle);
                            Handler handler = billingClient.c;
                            client = billingClient;
                            future = billingClient.f(buyIntentTask, 5000L, null, handler);
                            errorCode = 78;
                        } else {
                            client = billingClient;
                            future = client.f(new u2.o_2(client, sku, type, 0), 5000L, null, client.c);
                            errorCode = 80;
                        }
                        try {
                            if (future == null) {
                                p2.e_2 logger = client.f;
                                u2.i_2 result = u2.r_2.j;
                                logger.i(q5.c_2.s(25, 2, result));
                                client.c(result);
                                return;
                            }
                            // Blocks the calling thread for up to 5000 ms waiting for the bundle.
                            // A timeout or cancellation goes to the first catch and any other
                            // exception to the second, and both log and report through c().
                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = com.google.android.gms.internal.play_billing.p_2.a(buyIntentBundle, "BillingClient");
                            String debugMessage = com.google.android.gms.internal.play_billing.p_2.c(buyIntentBundle, "BillingClient");
                            // A non-zero code becomes a result carrying the debug message, and
                            // that result goes to c(). The logged code is 23 when a bundle came
                            // back, and the errorCode chosen above otherwise.
                            if (responseCode != 0) {
                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                        "Unable to buy item, Error response code: " + responseCode);
                                u2.i_2 errorResult = u2.r_2.a(responseCode, debugMessage);
                                client.f.i(q5.c_2.s(buyIntentBundle != null ? 23 : errorCode, 2, errorResult));
                                client.c(errorResult);
                                return;
                            }
                            // On success, the pending intent is wrapped in an explicit intent for
                            // ProxyBillingActivity and the activity starts it. The purchase
                            // outcome itself is not handled in this method.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException exception) {
                            com.google.android.gms.internal.play_billing.p_2.f("BillingClient",
                                    "Time out while launching billing flow. Try to reconnect", exception);
                            p2.e_2 logger = client.f;
                            u2.i_2 result = u2.r_2.k;
                            logger.i(q5.c_2.s(4, 2, result));
                            client.c(result);
                            return;
                        } catch (Exception exception) {
                            com.google.android.gms.internal.play_billing.p_2.f("BillingClient",
                                    "Exception while launching billing flow. Try to reconnect", exception);
                            p2.e_2 logger = client.f;
                            u2.i_2 result = u2.r_2.j;
                            logger.i(q5.c_2.s(5, 2, result));
                            client.c(result);
                            return;
                        }
                        u2.i_2 okResult = u2.r_2.a;
                    }
                }
            }
        } else {
            billingClient.f.i(q5.c_2.s(12, 2, u2.r_2.q));
        }
    }


    /**
     * Schedules the acknowledgement with a 30000 ms limit. The checks run in order: a() false, an
     * empty token in the parameters, the client's l flag false, then a null return from f. Each of
     * those branches calls purchaseAction.a with its own failure result.
     */
    private void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.b();
        // A null token throws here, whereas an empty token is reported through the callback
        // further down.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        u2.b_2 builder = new u2.b_2(0);
        builder.b = purchaseToken;
        u2.c_2 currentClient = billingClient;
        PurchaseAction purchaseAction = new PurchaseAction(this, purchase);
        u2.d_2 billingClient = (u2.d_2) currentClient;
        if (!billingClient.a()) {
            p2.e_2 logger = billingClient.f;
            u2.i_2 asyncBillingOperationResult = u2.r_2.j;
            logger.i(q5.c_2.s(2, 3, asyncBillingOperationResult));
            purchaseAction.a(asyncBillingOperationResult);
        } else if (TextUtils.isEmpty(builder.b())) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid purchase token.");
            p2.e_2 logger = billingClient.f;
            u2.i_2 asyncBillingOperationResult2 = u2.r_2.g;
            logger.i(q5.c_2.s(26, 3, asyncBillingOperationResult2));
            purchaseAction.a(asyncBillingOperationResult2);
        } else if (!billingClient.l) {
            p2.e_2 logger = billingClient.f;
            u2.i_2 notSupportedResult = u2.r_2.b;
            logger.i(q5.c_2.s(27, 3, notSupportedResult));
            purchaseAction.a(notSupportedResult);
        } else if (billingClient.f(new u2.o_2(billingClient, builder, purchaseAction, 1), 30000L,
                new l.j_2(billingClient, purchaseAction, 13), billingClient.b()) == null) {
            u2.i_2 result2 = billingClient.d();
            billingClient.f.i(q5.c_2.s(25, 3, result2));
            purchaseAction.a(result2);
        }

    }
}
