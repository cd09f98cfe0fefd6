/*
 * Binds four LiveData values of a PriveTraViewModel onto one TextView: visibility, text from a
 * string resource model, text color and background. setState stores the model and raises bit 0x10,
 * and onFieldChange raises the bit of whichever LiveData changed. executeBindings takes and clears
 * the flags, re-registers only the LiveData whose masks match, and applies the matching view
 * properties. invalidateAll sets only the full-rebind bit 0x20.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.privetra.PriveTraViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

/**
 * Binds a PriveTraViewModel to the one title TextView. Each bit of pendingFlags marks a part
 * that h() must rebind.
 */
public final class PriveTraBinding extends HeaderBinding2 {
    /**
     * Starts at -1 but is replaced by 32 when the constructor calls invalidateAll.
     */
    public long pendingFlags;

    public PriveTraBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.pendingFlags = -1L;
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object o) {
        // Any argument that is not a PriveTraViewModel throws ClassCastException. A null
        // argument is accepted, and the method always returns true.
        this.setState((PriveTraViewModel) o);
        return true;
    }

    @Override
    public final void setState(final PriveTraViewModel state) {
        this.state = state;
        synchronized (this) {
            this.pendingFlags |= 0x10L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Bits 0-3 mark the observed LiveData fields, bit 4 a new view model, bit 5 a full rebind.
        long pendingFlags;
        // Reading and zeroing the flags under the lock keeps any change flagged during the view
        // updates for the next pass, so it is not lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final PriveTraViewModel state = this.state;
        boolean badgeVisible;
        StringResourceModel badgeLabel;
        int textColor;
        int background;
        // 0x3f covers all six bits. When none is set, every value keeps its default and none of
        // the view steps below run.
        if ((pendingFlags & 0x3fL) != 0L) {
            // Each mask is that value's own bit plus 0x10 and 0x20, so a new view model or a full
            // rebind reloads all four values. For example, flags of 0x04 alone reload only the
            // text color.
            if ((pendingFlags & 0x31L) != 0L) {
                LiveData visibleData;
                if (state != null) {
                    visibleData = state.getBadgeVisible();
                } else {
                    visibleData = null;
                }
                // Re-registering slot 0 moves observation to the current model's LiveData, or
                // drops it when the model is null.
                this.updateLiveDataRegistration(0, visibleData);
                // safeUnbox turns a missing value into false, so a null model or an unset LiveData
                // passes false to bindVisible.
                badgeVisible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
            } else {
                badgeVisible = false;
            }
            if ((pendingFlags & 0x32L) != 0L) {
                LiveData labelData;
                if (state != null) {
                    labelData = state.getBadgeLabel();
                } else {
                    labelData = null;
                }
                this.updateLiveDataRegistration(1, labelData);
                if (labelData != null) {
                    badgeLabel = (StringResourceModel) labelData.getValue();
                } else {
                    badgeLabel = null;
                }
            } else {
                badgeLabel = null;
            }
            if ((pendingFlags & 0x34L) != 0L) {
                LiveData textColorData;
                if (state != null) {
                    textColorData = state.getTextColorRes();
                } else {
                    textColorData = null;
                }
                this.updateLiveDataRegistration(2, textColorData);
                // A null value unboxes to 0, which the color step below treats as no color.
                textColor = ViewDataBinding.safeUnbox(textColorData != null ? (Integer) textColorData.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((pendingFlags & 0x38L) != 0L) {
                LiveData backgroundData;
                if (state != null) {
                    backgroundData = state.getBackgroundRes();
                } else {
                    backgroundData = null;
                }
                this.updateLiveDataRegistration(3, backgroundData);
                // A null background value unboxes to 0 and goes straight to setBackgroundResource,
                // which removes the background.
                background = ViewDataBinding.safeUnbox(backgroundData != null ? (Integer) backgroundData.getValue() : null);
            } else {
                background = 0;
            }
        } else {
            badgeLabel = null;
            badgeVisible = false;
            textColor = 0;
            background = 0;
        }
        // The views are updated in a fixed order: background, text, color, visibility. Each step
        // runs only when its mask matched.
        if ((pendingFlags & 0x38L) != 0L) {
            final View view = this.title;
            // Throws when the title view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            view.setBackgroundResource(background);
        }
        if ((pendingFlags & 0x32L) != 0L) {
            ViewBindings.bindStringModel(this.title, badgeLabel);
        }
        if ((pendingFlags & 0x34L) != 0L) {
            final TextView view = this.title;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // A missing color falls back to grey.
            final int color = textColor == 0 ? R.color.grey999 : textColor;
            // The value is treated as a color resource id and resolved through the view's context,
            // with no theme.
            view.setTextColor(view.getContext().getResources().getColor(color, null));
        }
        if ((pendingFlags & 0x31L) != 0L) {
            ViewBindings.bindVisible(this.title, badgeVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 32L;
        }
        // The requested rebind later runs executeBindings, where bit 0x20 matches every mask.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Each observed slot maps to one bit: slot 0 visibility 0x1, slot 1 label 0x2, slot 2 text
        // color 0x4, slot 3 background 0x8. Only field id 0 counts as a change; any other id or
        // slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    final androidx.lifecycle.MutableLiveData backgroundData = (androidx.lifecycle.MutableLiveData) o;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.pendingFlags |= 0x8L;
                            return true;
                        }
                    }
                    return false;
                }
                else {
                    final androidx.lifecycle.MutableLiveData textColorData = (androidx.lifecycle.MutableLiveData) o;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.pendingFlags |= 0x4L;
                            return true;
                        }
                    }
                    return false;
                }
            }
            else {
                final LiveData labelData = (LiveData) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
        }
        else {
            final androidx.lifecycle.MutableLiveData visibleData = (androidx.lifecycle.MutableLiveData) o;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 0x1L;
                    return true;
                }
            }
            return false;
        }
    }
}
