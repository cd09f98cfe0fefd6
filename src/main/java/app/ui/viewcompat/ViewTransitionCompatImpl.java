/*
 * Calls each View transition, matrix and bounds method directly, with no support flags and no
 * NoSuchMethodError handling. It overrides every guarded method of its superclasses, so their
 * flags are never consulted here. It fits only where all these platform methods exist; otherwise
 * the error reaches the caller.
 */
package app.ui.viewcompat;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionCompatImpl extends ViewTransitionCompat {
    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void mapMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void mapMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * Unlike the superclass, this calls the platform method on API 28 as well.
     */
    @Override
    public final void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
