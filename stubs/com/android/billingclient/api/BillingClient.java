// Plain stand-in for Google Play Billing (a billing service, not served here), with the members
// this app calls. It answers unpaid: connecting succeeds, product details come back for the ids
// asked, a launched billing flow reports USER_CANCELED and nothing is owned. Only a test's own
// call (payNextFlowForTest, ownForTest) gives it a purchase. Results arrive later on the main
// looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    private static final List<Purchase> sOwned = new ArrayList<>();
    private static boolean sPayNextFlow;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mListener;
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /** Test only: the user pays in the next billing flow, and then owns that product. */
    public static synchronized void payNextFlowForTest() {
        sPayNextFlow = true;
    }

    /** Test only: the user already owns an acknowledged subscription to productId. */
    public static synchronized void ownForTest(String productId) {
        sOwned.add(new Purchase(productId, "owned-" + productId, true));
    }

    /** Test only: back to an account that owns nothing and pays for nothing. */
    public static synchronized void resetForTest() {
        sOwned.clear();
        sPayNextFlow = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return mReady;
    }

    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        mMainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        mMainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        BillingResult result;
        List<Purchase> purchases = null;
        synchronized (BillingClient.class) {
            if (owned(productId)) {
                result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
            } else if (sPayNextFlow) {
                sPayNextFlow = false;
                Purchase purchase = new Purchase(productId, "token-" + productId + "-" + System.nanoTime(), false);
                sOwned.add(purchase);
                result = new BillingResult(BillingResponseCode.OK);
                purchases = Collections.singletonList(purchase);
            } else {
                result = new BillingResult(BillingResponseCode.USER_CANCELED);
            }
        }
        List<Purchase> updated = purchases;
        mMainHandler.post(() -> mListener.onPurchasesUpdated(result, updated));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : sOwned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        mMainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(sOwned);
        }
        mMainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    private static boolean owned(String productId) {
        for (Purchase purchase : sOwned) {
            if (purchase.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
