/*
 * Robolectric tests drive the settings screen through a MainActivity controller. They check its
 * fragment, the activities its buttons open, and the billing flow against the stub client. follow
 * builds and sets up the activity from the next intent the settings activity started, then returns
 * its content view's first child.
 */
package com.melvetia.kulopost.pasodus;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.horror.maps.mods.scary.addons.R;
import com.melvetia.kulopost.pasodus.activity.billing.BillingActivity;
import com.melvetia.kulopost.pasodus.activity.info.InfoActivity;
import com.melvetia.kulopost.pasodus.activity.main.MainActivity;
import com.melvetia.kulopost.pasodus.fragmet.settings.SettingsFragment;
import com.melvetia.kulopost.pasodus.utils.custom.TextViewOutline;

import lib.app.main.core.billing.BillingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Built but not created; start runs setup (create, start, resume), which makes MainActivity
     * add the settings fragment.
     */
    ActivityController<MainActivity> settings = Robolectric.buildActivity(MainActivity.class);

    SettingsFragment fragment() {
        return (SettingsFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    SettingsFragment start() {
        settings.setup();
        return fragment();
    }

    View follow(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type, shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void unpaid() {
        // owned is a static set in the stub, so without this a test that adds premium would make
        // later tests see it as bought.
        BillingClient.owned.clear();
    }

    @Test
    public void startShowsButtonsAndReplaysGlare() {
        SettingsFragment fragment = start();
        assertTrue(fragment.getView().isShown() && fragment.premiumButton.isShown());
        View glare = fragment.glareView;
        // The glare is expected to reach 1000 within two seconds and, after a reset to 0, to get
        // back there within seven more, so it must be replayed on a timer.
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(1000, glare.getTranslationX(), 0);
        glare.setTranslationX(0);
        ShadowLooper.idleMainLooper(7, SECONDS);
        assertEquals(1000, glare.getTranslationX(), 0);
    }

    @Test
    public void textButtonsOpenTheirInfoPages() {
        int[] buttons = {R.id.settings_btn_help, R.id.settings_btn_terms_of_use, R.id.settings_btn_privacy_policy};
        String[] texts = start().getResources().getStringArray(R.array.info_texts);
        // Page i of info_texts must match the i-th button, so the order help, terms, privacy fixes
        // the expected pages 0, 1, 2.
        for (int page = 0; page < 3; page++) {
            settings.get().findViewById(buttons[page]).performClick();
            assertEquals(texts[page], ((TextView) follow(InfoActivity.class)).getText());
        }
    }

    @Test
    public void premiumOpensBillingThatLeavesUnpaidUntilOwned() {
        SettingsFragment fragment = start();
        fragment.premiumButton.performClick();
        View buy = follow(BillingActivity.class);
        Activity billing = (Activity) buy.getContext();
        buy.performClick();
        // Nothing is owned yet, so the click leaves billing open, and after a pause and resume the
        // premium button still shows.
        assertFalse(billing.isFinishing());
        settings.pause().resume();
        assertEquals(View.VISIBLE, fragment.premiumButton.getVisibility());
        // With premium in the owned set, the next click finishes billing, and the resumed settings
        // screen hides the button and has no glare callback queued.
        BillingClient.owned.add(BillingManager.PREMIUM);
        buy.performClick();
        assertTrue(billing.isFinishing());
        settings.pause().resume();
        assertEquals(View.GONE, fragment.premiumButton.getVisibility());
        assertFalse(fragment.handler.hasCallbacks(fragment.glareRunnable));
    }

    @Test
    public void pauseStopsGlareAndDestroyReleasesOrSkipsBilling() {
        SettingsFragment fragment = start();
        settings.pause();
        assertFalse(fragment.handler.hasCallbacks(fragment.glareRunnable));
        BillingManager billingManager = fragment.presenter.billingManager;
        settings.stop().destroy();
        assertFalse(billingManager.client.connected);
        // A fresh activity that is only created, not started, must still have a null billing
        // manager, so the manager appears only after creation.
        settings = Robolectric.buildActivity(MainActivity.class).create();
        assertNull(fragment().presenter.billingManager);
        settings.destroy();
    }

    @Test
    public void outlineReadsAttributesAndFillPassRestoresText() {
        TextViewOutline help = start().getView().findViewById(R.id.settings_btn_help);
        // A view built from a context alone has outline width 0, while the layout's help button
        // gets a positive width and a black outline.
        assertEquals(0, new TextViewOutline(help.getContext()).outlineWidth);
        assertTrue(help.outlineWidth > 0);
        assertEquals(0xFF000000, help.outlineColor);
        help.applyOutline();
        assertEquals(Paint.Style.STROKE, help.getPaint().getStyle());
        // Drawing must leave the paint back in FILL, with white text and no shadow on the view,
        // while the shadowRadius field keeps 3.
        help.draw(new Canvas());
        assertEquals(Paint.Style.FILL, help.getPaint().getStyle());
        assertEquals(0xFFFFFFFF, help.getCurrentTextColor());
        assertEquals(0, help.getShadowRadius(), 0);
        assertEquals(3, help.shadowRadius, 0);
    }
}
