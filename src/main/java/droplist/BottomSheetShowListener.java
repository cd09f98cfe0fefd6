/*
 * When the variant selection bottom sheet dialog appears, opens it expanded, skips the collapsed
 * state and registers a hide callback. It then sets the sheet's height to the screen height minus
 * the offset above the fragment activity's content view. If the sheet container or the fragment's
 * activity cannot be found, the later steps are skipped. The weak reference is handed to the
 * callback as is.
 */
package droplist;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import app.view.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdabex.honeyandroid.R;

import java.lang.ref.WeakReference;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheet;
    public final VariantSelectionSheet fragment;
    /**
     * Passed to SheetHiddenCallback as is. This listener never dereferences it.
     */
    public final WeakReference weakSelf;

    public BottomSheetShowListener(BottomSheetDialog bottomSheet, VariantSelectionSheet variantSelectionSheet, WeakReference weakReference) {
        this.bottomSheet = bottomSheet;
        this.fragment = variantSelectionSheet;
        this.weakSelf = weakReference;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        VariantSelectionSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WeakReference me = this.weakSelf;
        Intrinsics.checkNotNullParameter(me, "$me");
        BottomSheetDialog bottomSheet = this.bottomSheet;
        // This is Material's id for the sheet container inside BottomSheetDialog. If it is not
        // found, nothing is configured.
        FrameLayout frameLayout = (FrameLayout) bottomSheet.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(it)");
            // 3 is BottomSheetBehavior.STATE_EXPANDED. With skipCollapsed set, dismissing the
            // sheet goes straight to hidden instead of stopping at the peek height.
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            behavior.addBottomSheetCallback(new SheetHiddenCallback(me));
            Activity activity = fragment.getActivity();
            // The activity is null once the fragment is detached. The window manager is then null
            // and the resize is skipped.
            WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
            if (windowManager != null) {
                int screenHeight = ViewUtils.getScreenHeight(windowManager);
                // Stays all zeros if the window or decor view is missing, which makes visibleTop
                // 0.
                Rect rect = new Rect();
                Activity currentActivity = fragment.getActivity();
                Window window = currentActivity != null ? currentActivity.getWindow() : null;
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.getWindowVisibleDisplayFrame(rect);
                    }
                }
                int visibleTop = rect.top;
                // 16908290 is android.R.id.content
                View contentView = window != null ? window.findViewById(16908290) : null;
                Integer contentTop = contentView != null ? Integer.valueOf(contentView.getTop()) : null;
                // Null when the window or content view is missing. checkNotNull below then throws
                // instead of sizing the sheet.
                Integer topOffset = contentTop != null ? Integer.valueOf(contentTop.intValue() + visibleTop) : null;
                // The sheet takes the screen height minus the space above the content view
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                Intrinsics.checkNotNull(topOffset);
                // For example, with a screen height of 2400, a content top of 0 and a visible top
                // of 80, the offset is 80 and the sheet height is 2320.
                layoutParams.height = screenHeight - topOffset.intValue();
                // Needed so the changed height in the layout params takes effect on the next
                // layout pass.
                frameLayout.requestLayout();
            }
        }
    }
}
