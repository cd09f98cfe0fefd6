/*
 * Sets a view's bounds through the platform setLeftTopRightBottom call for as long as that method
 * exists. The first NoSuchMethodError turns the call off for every instance in the process. After
 * that the method does nothing and has no fallback.
 */
package app.ui.viewcompat;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsCompat extends ViewMatrixCompat {
    // Cleared once the platform method turns out to be missing.
    public static boolean boundsSupported = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        // Once the flag is false, calls return at once without touching the view.
        if (boundsSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
                return;
            } catch (NoSuchMethodError e) {
                boundsSupported = false;
            }
        }
    }
}
