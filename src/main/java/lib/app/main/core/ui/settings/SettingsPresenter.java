/*
 * Holds the settings view and lazily creates a BillingManager for the view's host activity.
 */
package lib.app.main.core.ui.settings;

import lib.app.main.core.billing.BillingManager;

public class SettingsPresenter {
    public final SettingsView view;
    public BillingManager billingManager;

    public SettingsPresenter(SettingsView view) {
        this.view = view;
    }

    public void start() {
        // Repeated start calls keep the first manager instead of creating another.
        if (billingManager == null) {
            billingManager = new BillingManager(view.getHostActivity());
        }
    }
}
