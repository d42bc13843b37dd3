/*
 * Hosts the settings screen as a fragment in the content view.
 */
package com.melvetia.kulopost.pasodus.activity.main;

import android.app.Activity;
import android.os.Bundle;

import com.melvetia.kulopost.pasodus.fragmet.settings.SettingsFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only on first creation, since a recreated activity already gets its fragment back.
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
