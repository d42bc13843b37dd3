/*
 * What the presenter needs from the settings screen: its activity and premium button.
 */
package lib.app.main.core.ui.settings;

import android.app.Activity;

public interface SettingsView {
    Activity getHostActivity();

    void updatePremiumButton(boolean isPremium);
}
