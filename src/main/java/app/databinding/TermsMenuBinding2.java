/*
 * Binds a title, an icon and the visibility of a TermsMenuButtonView from three values held by the
 * superclass. Each typed setter stores its value, sets its own dirty bit and requests a rebind;
 * executeBindings takes and clears the flags under the lock and updates just the matching views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

public final class TermsMenuBinding2 extends TermsMenuBinding {

    public long dirtyFlags = -1;
    private TermsMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindingObjects) {
        super(bindingComponent, view, (TextView) bindingObjects[1], (ImageView) bindingObjects[2], (TermsMenuButtonView) bindingObjects[3]);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        ((ScrollView) bindingObjects[0]).setTag(null);
        this.termsMenuButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public TermsMenuBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // No includes and no id table: all four views are tagged, with index 0 the ScrollView root
        // and 1 to 3 the passed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int menuIndex = this.menuIndex;
        Boolean isEnabled = this.isEnabled;
        String title = this.title;
        boolean isEnabledBool = false;

        // Bits: 0x1 menu index, 0x2 enabled, 0x4 title, 0x8 full invalidation; 0xa is enabled or
        // full, and safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0xaL) != 0) {
            isEnabledBool = ViewDataBinding.safeUnbox(isEnabled);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // menuIndex is used directly as the image resource id. Example: after setMenuIndex the
            // flags are 0x1, which passes 0x9 but not 0xa or 0xc, so only the icon is rebound.
            this.iconImage.setImageResource(menuIndex);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.bindVisible(this.termsMenuButton, isEnabledBool);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask, so the next pass rebinds the title, icon and visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(Object value) {
        // No variable is accepted through the generic path; values arrive only through the typed
        // setters.
        return false;
    }

    @Override
    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
