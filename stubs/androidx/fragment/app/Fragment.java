package androidx.fragment.app;

/** Stand-in for androidx's Fragment: the platform one. */
public class Fragment extends android.app.Fragment {
}
