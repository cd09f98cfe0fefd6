/*
 * Maps a matrix to global or to local coordinates through the matching platform View call. Each of
 * the two calls has its own static flag, which the first NoSuchMethodError clears. After that the
 * method does nothing and the matrix is left unchanged.
 */
package app.ui.viewcompat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixCompat extends ViewCompatBase {
    // Cleared once the platform method turns out to be missing.
    public static boolean globalMatrixSupported = true;

    @SuppressLint("NewApi")
    public void mapMatrixToGlobal(View view, Matrix matrix) {
        if (globalMatrixSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
                return;
            } catch (NoSuchMethodError e) {
                globalMatrixSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void mapMatrixToLocal(View view, Matrix matrix) {
        // The local flag is separate from the global one, so losing one transform does not turn
        // off the other.
        if (localMatrixSupported) {
            try {
                view.transformMatrixToLocal(matrix);
                return;
            } catch (NoSuchMethodError e) {
                localMatrixSupported = false;
            }
        }
    }
    /**
     * Being static, it is initialized when the class loads, so declaring it after its use is
     * harmless.
     */
    public static boolean localMatrixSupported = true;
}
