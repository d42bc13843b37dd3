package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for androidx's Fragment: the platform one, each step under the name the app overrides. */
public class Fragment extends android.app.Fragment {
    @Override
    public void onCreate(Bundle bundle) {
        b(bundle);
    }

    public void b(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        i0();
    }

    public void i0() {
        super.onStart();
    }

    @Override
    public void onResume() {
        n0();
    }

    public void n0() {
        super.onResume();
    }

    @Override
    public void onPause() {
        o0();
    }

    public void o0() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Z();
    }

    public void Z() {
        super.onDestroy();
    }

    public Activity k() {
        return getActivity();
    }
}
