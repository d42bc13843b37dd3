/*
 * Settings screen fragment with links to info pages and a premium button whose visibility and
 * glare animation follow the billing state. The presenter is built in onCreate and started in
 * onStart. In onResume the fragment reads the presenter's billing manager and calls back through
 * the presenter's view into updatePremiumButton. While the button is shown, a self-reposting
 * runnable on the shared handler plays the glare until onPause removes it, and onDestroy releases
 * the billing manager.
 */
package com.melvetia.kulopost.pasodus.fragmet.settings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import lib.app.main.core.anim.GlareAnimator;
import lib.app.main.core.billing.BillingManager;
import lib.app.main.core.ui.settings.SettingsPresenter;
import lib.app.main.core.ui.settings.SettingsView;

import com.melvetia.kulopost.pasodus.activity.billing.BillingActivity;
import com.melvetia.kulopost.pasodus.activity.info.InfoActivity;
import com.horror.maps.mods.scary.addons.R;

public class SettingsFragment extends Fragment implements SettingsView {
    public SettingsPresenter presenter;
    public ImageView glareView;
    public Handler handler;
    public Runnable glareRunnable;
    public CardView premiumButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onStart, onResume and onDestroy all read presenter, so it must exist before onStart,
        // which creating it here ensures.
        presenter = new SettingsPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        // The billing manager is released before the superclass teardown; when it is null nothing
        // is released.
        BillingManager billingManager = presenter.billingManager;
        if (billingManager != null) {
            billingManager.release();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        presenter.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        // The argument is true when the user is not premium: a premium user leads to
        // updatePremiumButton(false) and a hidden button, a non-premium user to true, a visible
        // button and the glare loop.
        if (this.presenter.billingManager.isPremium()) {
            this.presenter.view.updatePremiumButton(false);
        } else {
            this.presenter.view.updatePremiumButton(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (glareRunnable != null) {
            // glareRunnable is non-null only after updatePremiumButton(true) has run; removing it
            // breaks the repost chain so no glare fires while paused.
            handler.removeCallbacks(glareRunnable);
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvHelp = view.findViewById(R.id.settings_btn_help);
        TextView tvPrivacyPolicy = view.findViewById(R.id.settings_btn_privacy_policy);
        TextView tvTermsOfUse = view.findViewById(R.id.settings_btn_terms_of_use);
        premiumButton = view.findViewById(R.id.settings_btn_premium);
        glareView = view.findViewById(R.id.activity_setting_glare);
        handler = new Handler();
        // InfoActivity.open receives page code 0 for help, 2 for privacy policy and 1 for terms of
        // use.
        tvHelp.setOnClickListener(v -> InfoActivity.open(getActivity(), 0));
        tvPrivacyPolicy.setOnClickListener(v -> InfoActivity.open(getActivity(), 2));
        tvTermsOfUse.setOnClickListener(v -> InfoActivity.open(getActivity(), 1));
        premiumButton.setOnClickListener(v -> BillingActivity.open(getActivity(), false));

        // The loaded animation stays attached to premiumButton until updatePremiumButton(false)
        // clears it while hiding the button.
        Animation startAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.button);
        premiumButton.setAnimation(startAnimation);
        premiumButton.animate().setDuration(3000).start();
    }

    @Override
    public void updatePremiumButton(boolean isPremium) {
        if (isPremium) {
            premiumButton.setVisibility(View.VISIBLE);
            // replays the glare every 7 seconds until removed
            glareRunnable = new Runnable() {
                @Override
                public void run() {
                    GlareAnimator.play(glareView, 1000, 1600);
                    // Each run reposts itself, so a single post keeps firing every 7000 ms until
                    // onPause removes it.
                    handler.postDelayed(this, 7 * 1000);
                }
            };
            // The first glare plays as soon as the looper runs this post, not after a 7000 ms
            // wait.
            handler.post(glareRunnable);
        } else {
            premiumButton.clearAnimation();
            premiumButton.setVisibility(View.GONE);
        }
    }
}
