// Plain stand-in for Google Play Billing (a billing service, not served here): see BillingClient.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage = "";

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
