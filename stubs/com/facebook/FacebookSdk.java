// Plain stand-in for the Facebook SDK (an ad and sign-in service, not rebuilt here). Nothing in
// this app initializes it, so it reports not initialized.
package com.facebook;

public final class FacebookSdk {
    public static boolean isInitialized() {
        return false;
    }
}
