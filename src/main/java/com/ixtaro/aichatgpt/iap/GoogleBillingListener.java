/*
 * Billing callbacks with empty defaults, so implementers override only what they need: product
 * details from the helper's query and purchase updates forwarded by the manager.
 */
package com.ixtaro.aichatgpt.iap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface GoogleBillingListener {
    default void onProductDetailsSus(List<ProductDetails> productDetails) {
    }

    default void onPurchasesUpdated(BillingResult billingResult,
                                    List<Purchase> purchases) {
    }

}
