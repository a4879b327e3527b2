/*
 * Queries Play Billing product details and launches a purchase flow, both through the shared
 * GoogleBillingManager client. That client must already be created and connected: the query
 * returns early when it is not ready. Query results go straight to the caller's listener. Purchase
 * results arrive later through the manager's listener, which the launch method installs only after
 * the flow has started.
 */
package com.ixtaro.aichatgpt.iap;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.buttontech.base.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GoogleBillHelper {

    public static final String TAG = "GoogleBillHelper";

    /**
     * 查询商品详情
     *
     * @param productType  类型
     * @param productIdArr 商品列表
     */
    public void onQuerySkuDetailsAsync(GoogleBillingListener listener, String productType, String... productIdArr) {
        // A null or empty id array stops the call before any query, and the listener is never
        // called.
        if (productIdArr == null || productIdArr.length == 0) {
            return;
        }
        // A client that is null or not yet connected also ends the call silently, so the caller
        // gets no callback until startConn has connected.
        if (!GoogleBillingManager.getInstance().isReady()){
            return;
        }
        // Every id gets the same product type, so one call queries one type; three ids give a
        // three-entry product list.
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        for (String s : productIdArr) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(s).setProductType(productType).build());
        }
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(list)
                        .build();
        GoogleBillingManager.getInstance().getBillingClient().queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    // Code 0 is the library's OK response. Only then is the list handed to the
                    // listener; on any other code the listener is not called and the error is only
                    // logged.
                    if (billingResult.getResponseCode() == 0) {
                        if (listener != null) {
                            listener.onProductDetailsSus(productDetailsList);
                        }
                    } else {
                        Log.e(TAG, "code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage());
                    }
                }
        );
    }

    /**
     * 订阅
     */
    public void onOpenGooglePlay(GoogleBillingListener listener, Activity activity, ProductDetails productDetails) {
        // A null product returns before anything is logged or launched.
        if (productDetails == null) {
            return;
        }
        LogUtil.i(TAG,"onOpenGooglePlay start");
        // Precondition: productDetails must be a subscription with at least one offer, because the
        // token is taken from the first offer in the list.
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()

                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        .build();
        LogUtil.i(TAG,"onOpenGooglePlay productDetailsParams");
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(productDetailsParams);
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
        // Launch the billing flow
        BillingResult billingResult = GoogleBillingManager.getInstance().getBillingClient()
                .launchBillingFlow(activity, billingFlowParams);
        LogUtil.i(TAG,"onOpenGooglePlay "+new Gson().toJson(billingResult));
        // The listener becomes the manager's purchase listener only when the launch returns code
        // 0. After a failed launch, the previous listener stays in place and this one gets no
        // purchase update.
        if (billingResult.getResponseCode() == 0){
            GoogleBillingManager.getInstance().setBillingListener(listener);
        }
    }


}
