package app.ui.viewcompat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewTransitionCompat extends ViewBoundsCompat {
    // Cleared once the platform method turns out to be missing.
    public static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setTransitionVisibility(View view, int visibility) {
        // API 28 uses the base implementation instead of the platform call.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            // A missing method clears the static flag; from then on, calls on levels other than
            // API 28 return without setting visibility.
            if (transitionVisibilitySupported) {
                try {
                    view.setTransitionVisibility(visibility);
                    return;
                } catch (NoSuchMethodError e) {
                    transitionVisibilitySupported = false;
                }
            }
        }else super.setTransitionVisibility(view,visibility);
    }
}
