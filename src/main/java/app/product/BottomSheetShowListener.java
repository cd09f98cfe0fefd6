/*
 * When the dialog appears, forces its Material bottom sheet open and sizes it to the screen height
 * minus the offset of the activity's content area. The sheet container is looked up in the dialog,
 * and its behavior is set to expanded with the collapsed state skipped. Then, if the host fragment
 * has an activity, the height is computed from the window manager's screen height, the window's
 * visible display frame and the content view's top.
 */
package app.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.product.ProductVariantSelectorFragment;

import app.view.ViewUtils;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public final ProductVariantSelectorFragment fragment;

    public BottomSheetShowListener(final BottomSheetDialog dialog, final ProductVariantSelectorFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final int defaultIndex = 0;
        final ProductVariantSelectorFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Material dialog hosts its content in this container; without it nothing is changed.
        final FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            final BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "from(bottomSheet)");
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; with collapsing skipped, dragging the
            // sheet down hides it instead of stopping at the peek height.
            from.setState(3);
            from.setSkipCollapsed(true);
            final Activity activity = fragment.getActivity();
            if (activity != null) {
                final androidx.fragment.app.FragmentManager r = fragment.getFragmentManager();
                // Returns when a fragment manager exists and has already saved its state; a
                // missing manager lets the resize go ahead.
                if (!(r == null || !r.isStateSaved())) {
                    return;
                }
                final WindowManager windowManager = activity.getWindowManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
                final int screenHeight = ViewUtils.getScreenHeight(windowManager);
                final Rect rect = new Rect();
                final Window window = activity.getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    if (decorView != null) {
                        // With no window or decor view the rect stays at zero, so the frame top
                        // adds nothing to the offset.
                        decorView.getWindowVisibleDisplayFrame(rect);
                    }
                }
                final int top = rect.top;
                Integer n = null;
                Integer value;
                if (window != null) {
                    final View viewById = window.findViewById(android.R.id.content);
                    if (viewById != null) {
                        value = viewById.getTop();
                    }
                    else {
                        value = null;
                    }
                }
                else {
                    value = null;
                }
                if (value != null) {
                    n = value + top;
                }
                final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                // Throws when the window or content view is missing, because then the offset could
                // not be computed.
                kotlin.jvm.internal.Intrinsics.checkNotNull(n);
                // For example, a 2400 px screen, a visible frame top of 80 and a content top of 0
                // give a sheet height of 2400 - (0 + 80) = 2320.
                layoutParams.height = screenHeight - n;
                frameLayout.requestLayout();
            }
        }
    }
}
