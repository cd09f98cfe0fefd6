/*
 * Wraps a context in the theme overlay named by the view's materialThemeOverlay attribute. It then
 * applies any android:theme or app theme attribute on top of that overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            com.ixdabex.honeyandroid.R.attr.theme
    };
    public static final int[] overlayAttrs = {
            com.ixdabex.honeyandroid.R.attr.materialThemeOverlay
    };

    public static Context wrapWithThemeOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        boolean useMaterialThemeOverlay;
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay is set, and in that case the original context is
        // returned unchanged.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // The wrap is skipped when the context is already a ContextThemeWrapper for this exact
        // overlay id, so the same overlay is not nested again.
        useMaterialThemeOverlay =
                !(context instanceof ContextThemeWrapper)
                        || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayId;
        // Wrap only when an overlay is set and the context isn't already wrapped with it
        if (themeOverlayId != 0 && useMaterialThemeOverlay) {
            context = new ContextThemeWrapper(context, themeOverlayId);

            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId = ta.getResourceId(0 /* index */, 0);
            int appCompatThemeId = ta.getResourceId(1 /* index */, 0);
            ta.recycle();

            // android:theme takes priority over the app theme attribute; applyStyle with force set
            // to true lets the chosen theme override values from the overlay.
            final int themeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
            if (themeId != 0) {
                context.getTheme().applyStyle(themeId, true);
            }
        }
        return context;
    }
}
