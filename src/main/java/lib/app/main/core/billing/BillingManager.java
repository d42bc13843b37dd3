/*
 * Wraps a BillingClient for the single product id premium: ownership is read from the client, a
 * purchase is launched through it, and release ends its connection.
 */
package lib.app.main.core.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

public class BillingManager {
    public static final String PREMIUM = "premium";
    public final BillingClient client = new BillingClient();

    public BillingManager(Context context) {
    }

    public boolean isPremium() {
        return client.isOwned(PREMIUM);
    }

    public void buyPremium() {
        client.launchPurchase(PREMIUM);
    }

    public void release() {
        client.endConnection();
    }
}
