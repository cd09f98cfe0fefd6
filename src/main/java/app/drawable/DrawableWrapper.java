/*
 * Forwards nearly every Drawable operation to a single wrapped drawable, so the wrapper can stand
 * in for it wherever a Drawable is expected. The constructor registers the wrapper as the wrapped
 * drawable's callback. The three Callback methods then re-raise invalidation and scheduling
 * requests as the wrapper's own, so they reach whatever callback is set on the wrapper. Bounds and
 * level changes arrive through the protected onBoundsChange and onLevelChange hooks and are pushed
 * down. Most overrides are final; draw, setHotspot, setHotspotBounds, setState and setVisible can
 * still be overridden.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Only the constructor makes the wrapper this drawable's callback; assigning the field
     * directly does not. Every delegating method dereferences it, so a null value makes them throw
     * NullPointerException.
     */
    public Drawable wrappedDrawable;

    public DrawableWrapper(Drawable wrappedDrawable2) {
        Drawable drawable = this.wrappedDrawable;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.wrappedDrawable = wrappedDrawable2;
        if (wrappedDrawable2 != null) {
            // Without this link, invalidateSelf and scheduleSelf calls made by the wrapped
            // drawable would not reach invalidateDrawable and scheduleDrawable below.
            wrappedDrawable2.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return this.wrappedDrawable.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect padding) {
        return this.wrappedDrawable.getPadding(padding);
    }

    @Override
    public final int[] getState() {
        return this.wrappedDrawable.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // The who argument is ignored: any invalidation from the wrapped drawable is reported as
        // the wrapper invalidating itself, which the wrapper's own callback receives.
        invalidateSelf();
    }

    /**
     * The auto-mirror, hotspot and tint methods go through DrawableCompat so they also work on API
     * levels where the platform Drawable lacks them.
     */
    @Override
    public final boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    @Override
    public final boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        this.wrappedDrawable.jumpToCurrentState();
    }

    /**
     * Drawable.setBounds on the wrapper calls this after its bounds change, so the wrapped
     * drawable keeps the same rectangle.
     */
    @Override
    public final void onBoundsChange(Rect bounds) {
        this.wrappedDrawable.setBounds(bounds);
    }

    /**
     * The wrapped drawable's answer is returned, and Drawable.setLevel passes it back to tell the
     * caller whether a redraw is needed.
     */
    @Override
    public final boolean onLevelChange(int level) {
        return this.wrappedDrawable.setLevel(level);
    }

    /**
     * As with invalidation, the who argument is dropped and the runnable is scheduled under the
     * wrapper.
     */
    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public final void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    /**
     * The wrapped drawable's return value reports whether its appearance changed because of the
     * new state.
     */
    @Override
    public boolean setState(int[] stateSet) {
        return this.wrappedDrawable.setState(stateSet);
    }

    @Override
    public final void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrappedDrawable, tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrappedDrawable, tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super.setVisible runs first, and the wrapped drawable's setVisible runs only when that
        // call returns false. The result is true if either call returned true.
        return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
