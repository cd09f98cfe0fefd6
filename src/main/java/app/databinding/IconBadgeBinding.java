/*
 * Binds a SearchResultItem to a row that has a highlighted title, a logo view whose visibility
 * follows the item's hint, and an icon drawn from the item's icon resource and tinted with its
 * color resource. setVariable and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock and, when bit 1 or 2 was set, updates all four
 * views in one pass.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.SearchTextModel;
import app.ui.common2.ViewBindings;
import app.search3.SearchResultItem;

public final class IconBadgeBinding extends LogoCardBinding {
    /**
     * Bit 1 is the item and bit 2 a full rebind. -1 leaves everything pending until the first
     * bind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // A non-null argument of another type throws ClassCastException. A null argument is
        // stored, and the next bind then gives every view an empty value.
        this.model = (SearchResultItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
        return true;
    }

    public IconBadgeBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots, all filled from binding tags. No views are looked up by ID, so no ID map is
        // passed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconBadgeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
        // The binding tags are cleared after mapping, and the root is tagged with this instance so
        // it resolves back to this binding.
        this.titleView.setTag((Object) null);
        this.logoView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.arrowView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchResultItem item = this.model;
        // Mask 3 is item bit 1 OR full-rebind bit 2.
        long j = 3 & dirtyFlags;
        boolean hasLogo = false;
        SearchTextModel titleText;
        Number tintColorRes;
        int iconRes;
        // A null item leaves the title null, the icon resource 0 and the tint null, and hasLogo
        // false. Each view is therefore still rebound, with empty values.
        if (j != 0 && item != null) {
            titleText = item.getNormalized();
            tintColorRes = item.getColorRes();
            iconRes = item.getIconRes();
            // The logo is made visible only when the hint is non-null. Its image content is not
            // set here.
            if (item.getHint() != null) {
                hasLogo = true;
            }
        } else {
            titleText = null;
            iconRes = 0;
            tintColorRes = null;
        }
        if (j != 0) {
            ViewBindings.bindHighlightedText(this.titleView, titleText);
            ViewBindings.bindVisible(this.logoView, hasLogo);
            ViewBindings.bindImageResource(this.arrowView, iconRes);
            ImageView imageView = this.arrowView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
            // A null tint clears the view's current color filter, so a reused view does not keep
            // an earlier tint.
            if (tintColorRes != null) {
                int colorRes = tintColorRes.intValue();
                Context context = imageView.getContext();
                imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(context, colorRes));
            } else {
                imageView.clearColorFilter();
            }
        }
    }
}
