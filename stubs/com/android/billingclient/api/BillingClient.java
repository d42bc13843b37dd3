package com.android.billingclient.api;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the app store's billing client: it owns nothing unless a test adds it, and buys nothing. */
public class BillingClient {
    public static final Set<String> owned = new HashSet<>();
    /**
     * Starts true with no startConnection call, which the Play Billing client needs before use.
     */
    public boolean connected = true;

    public boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    public void launchPurchase(String productId) {
    }

    public void endConnection() {
        connected = false;
    }
}
