/*
 * Slides a view horizontally from offset 0 to distance over duration milliseconds.
 */
package lib.app.main.core.anim;

import android.animation.ObjectAnimator;
import android.view.View;

public class GlareAnimator {
    public static void play(View view, float distance, long duration) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, distance).setDuration(duration).start();
    }
}
