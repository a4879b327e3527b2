/*
 * Holds the process-wide Play Billing client and the one listener that receives purchase updates.
 * The client's purchases-updated callback forwards to whichever listener is current when an update
 * arrives, so setBillingListener can swap the receiver at any time. startConn connects only a
 * client that is not yet ready. syncPurchase chains these steps: build a client, connect, query
 * subscription purchases, mark the user as subscribed when a purchase is found in the PURCHASED
 * state, and report each purchase state to its listener.
 */
package com.ixtaro.aichatgpt.iap;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.buttontech.base.base.BaseApplication;
import com.buttontech.base.utils.CollectionUtil;
import com.buttontech.base.utils.LogUtil;
import com.ixtaro.aichatgpt.config.AppConfig;

public class GoogleBillingManager {

    /**
     * 同步订阅结果回调
     */
    public interface SyncPurchaseListener {
        /**
         * Called once per purchase found, or once with UNSPECIFIED_STATE when the query fails or
         * returns nothing. It is not called at all if setup fails or the service disconnects.
         */
        void onSyncPurchaseCallBack(int purchaseState);
    }

    /**
     * Null until createClient runs, and replaced by a new client each time it runs.
     */
    public BillingClient billingClient;
    public static GoogleBillingManager instance;
    /**
     * Read inside the purchases-updated callback when an update is delivered, not when the client
     * is built.
     */
    public GoogleBillingListener billingListener;

    /**
     * Lazy singleton. The null check outside the lock skips locking once the instance exists; the
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static GoogleBillingManager getInstance() {
        if (instance == null) {
            synchronized (GoogleBillingManager.class) {
                if (instance == null) {
                    instance = new GoogleBillingManager();
                }
            }
        }
        return instance;
    }


    public void createClient(Context context) {
        // A null context leaves any existing client untouched.
        if (context == null) {
            return;
        }
        // When your app's user makes a purchase, the PurchasesUpdatedListener is notified.
        // You can specify this PurchasesUpdatedListener when you create your BillingClient.
        // A best practice is to setup the PurchasesUpdatedListener as soon as your app opens.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            if (this.billingListener != null) {
                this.billingListener.onPurchasesUpdated(billingResult, purchases);
            }
        };
        // The application context is passed so the client holds no reference to a short-lived
        // Activity context.
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public void setBillingListener(GoogleBillingListener listener) {
        this.billingListener = listener;
    }

    public boolean isReady() {
        // False before createClient runs, and false until a connection on the current client
        // succeeds.
        return billingClient != null && billingClient.isReady();
    }

    public void startConn(BillingClientStateListener listener) {
        // When the client is already ready, the listener passed here is never called.
        if (isReady()) {
            return;
        }
        // Precondition: createClient must have run first, since billingClient is used directly
        // here.
        billingClient.startConnection(listener);
    }

    public void syncPurchase(SyncPurchaseListener listener) {
        LogUtil.i("GoogleBillingManager", "syncPurchase start");
        // A new client is built on every call, so the isReady check in startConn sees an
        // unconnected client and a connection is always started.
        createClient(BaseApplication.getInstance());
        startConn(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                LogUtil.i("GoogleBillingManager", "syncPurchase onBillingSetupFinished " + billingResult.getResponseCode());
                // Any setup code other than OK stops here without calling the sync listener.
                if (billingResult.getResponseCode() != 0) {
                    return;
                }
                // Only subscription purchases are queried.
                GoogleBillingManager.getInstance().getBillingClient().queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType("subs")
                                .build(),
                        (billingResult1, list) -> {
                            LogUtil.i("GoogleBillingManager", "syncPurchase queryPurchasesAsync " + billingResult1.getResponseCode());
                            // Example: two returned purchases, one PURCHASED and one PENDING, call
                            // the listener twice and set the subscriber flag once. An error code
                            // or an empty list gives a single UNSPECIFIED_STATE callback.
                            if (billingResult1.getResponseCode() == 0 && !CollectionUtil.isEmpty(list)) {
                                list.forEach(e -> {
                                    LogUtil.i("GoogleBillingManager", "syncPurchase getPurchaseState " + e.getPurchaseState());
                                    if (e.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        // This method only ever sets the flag to true, so a later
                                        // sync that finds no purchase leaves an earlier true in
                                        // place.
                                        AppConfig.getInstance().setSubUser(true);

                                    }
                                    if (listener != null) {
                                        listener.onSyncPurchaseCallBack(e.getPurchaseState());
                                    }
                                });
                            } else {
                                if (listener != null) {
                                    listener.onSyncPurchaseCallBack(Purchase.PurchaseState.UNSPECIFIED_STATE);
                                }
                            }
                        }
                );

            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; no reconnect is attempted and the sync listener is
                // not called.
                LogUtil.i("GoogleBillingManager", "syncPurchase onBillingServiceDisconnected");
            }
        });
    }
}
