/*
 * Shows a single button that asks a BillingManager to buy premium. The manager is created in
 * onCreate and released in onDestroy. The screen closes itself only when a click finds premium
 * owned.
 */
package com.melvetia.kulopost.pasodus.activity.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import lib.app.main.core.billing.BillingManager;

import com.horror.maps.mods.scary.addons.R;

public class BillingActivity extends Activity {
    public BillingManager billingManager;

    public static void open(Context context, boolean fromStart) {
        context.startActivity(new Intent(context, BillingActivity.class).putExtra("fromStart", fromStart));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        billingManager = new BillingManager(this);
        Button buy = new Button(this);
        buy.setText(R.string.buy_premium);
        buy.setOnClickListener(v -> {
            billingManager.buyPremium();
            // Checked right after buyPremium on every click. While premium is not owned, the
            // screen stays open and the button can be pressed again.
            if (billingManager.isPremium()) {
                finish();
            }
        });
        setContentView(buy);
    }

    @Override
    protected void onDestroy() {
        billingManager.release();
        super.onDestroy();
    }
}
