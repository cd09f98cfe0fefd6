/*
 * Shows a CarouselCardItemViewModel on a card: an image resource, a title, a content description
 * on the container and a card background, each read from one of four LiveData on the model.
 * Changes arrive through onFieldChange and setViewModel, which only set bits in mPendingFlags and
 * request a rebind. executeBindings later snapshots those bits and refreshes only the views whose
 * inputs changed. The slots are 0 for getTitleLive (image), 1 for getSubtitleLive (background), 2
 * for getValueLive (title), 3 for the model itself and 4 for getFooterLive (description); bit 0x20
 * means rebind everything.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.ixdabex.honeyandroid.R;

import app.carousel.CarouselCardItemViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

public final class PriceBadgeBinding extends BaseCardBinding {
    // Pending-change bits, one per observed field and bound variable.
    public long mPendingFlags;

    public PriceBadgeBinding(View view, DataBindingComponent component) {
        // mapBindings collects the layout's four bound views into an array by index, and the
        // private constructor casts each slot to its view type.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private PriceBadgeBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[0], (MaterialCardView) bindings[1]);
        // -1 marks everything dirty during construction; invalidateAll below narrows it to the
        // single full-rebind bit 0x20.
        this.mPendingFlags = -1L;
        // The layout's bookkeeping tags are cleared once each view is captured.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.cardView.setTag(null);
        // Tagging the root under R.id.dataBinding lets this binding be found again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object object) {
        // Any value is cast to CarouselCardItemViewModel, so a different type throws
        // ClassCastException; null passes through as an absent model. The method always reports
        // success.
        setViewModel((CarouselCardItemViewModel) object);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        LiveData liveData = (LiveData) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mPendingFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    CarouselCardItemViewModel carouselCardItemViewModel = (CarouselCardItemViewModel) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mPendingFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData liveData2 = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mPendingFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData liveData3 = (LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mPendingFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData4 = (LiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mPendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mPendingFlags;
            this.mPendingFlags = 0L;
        }
        CarouselCardItemViewModel carouselCardItemViewModel = this.viewModel;
        int iconRes = 0;
        int backgroundRes = 0;
        StringResourceModel descriptionModel = null;
        StringResourceModel titleModel;
        // Each mask combines the input's own bit with 8 (model swapped or notified) and 0x20 (full
        // rebind). For example, dirty 0x10 from the description LiveData matches only 0x38, so
        // only the content description is recomputed and re-applied.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                LiveData iconData;
                if (carouselCardItemViewModel != null) {
                    iconData = carouselCardItemViewModel.getTitleLive();
                } else {
                    iconData = null;
                }
                // Re-registering slot 0 moves the observer onto whatever LiveData the current
                // model exposes, or drops it when there is no model.
                updateLiveDataRegistration(0, iconData);
                // safeUnbox turns a missing model, LiveData or value into 0.
                iconRes = ViewDataBinding.safeUnbox(iconData != null ? (Integer) iconData.getValue() : null);
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                LiveData backgroundData;
                if (carouselCardItemViewModel != null) {
                    backgroundData = carouselCardItemViewModel.getSubtitleLive();
                } else {
                    backgroundData = null;
                }
                updateLiveDataRegistration(1, backgroundData);
                backgroundRes = ViewDataBinding.safeUnbox(backgroundData != null ? (Integer) backgroundData.getValue() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                LiveData titleData;
                if (carouselCardItemViewModel != null) {
                    titleData = carouselCardItemViewModel.getValueLive();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    titleModel = (StringResourceModel) titleData.getValue();
                } else {
                    titleModel = null;
                }
            } else {
                // Left null when its bits are clean; it is applied below only under the same mask,
                // so this null never reaches the view.
                titleModel = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData descriptionData;
                if (carouselCardItemViewModel != null) {
                    descriptionData = carouselCardItemViewModel.getFooterLive();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(4, descriptionData);
                if (descriptionData != null) {
                    descriptionModel = (StringResourceModel) descriptionData.getValue();
                }
            }
        } else {
            titleModel = null;
        }
        // The apply step repeats the read masks, so locals left at their 0 or null defaults are
        // never written to views whose inputs did not change.
        if ((0x29L & dirtyFlags) != 0L) {
            ViewBindings.bindImageResource(this.iconView, iconRes);
        }
        if ((0x2cL & dirtyFlags) != 0L) {
            ViewBindings.bindStringModel(this.titleView, titleModel);
        }
        if ((0x38L & dirtyFlags) != 0L) {
            ViewBindings.bindContentDescription(this.container, descriptionModel);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // A value of 0, from an absent model or empty LiveData, removes the card background,
            // as View.setBackgroundResource does for 0.
            this.cardView.setBackgroundResource(backgroundRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings.
            if (this.mPendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x20 alone satisfies every mask in
            // executeBindings.
            this.mPendingFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(CarouselCardItemViewModel carouselCardItemViewModel) {
        // Registering slot 3 makes the model's own whole-object notifications set bit 8, which
        // re-reads all four LiveData.
        updateRegistration(3, carouselCardItemViewModel);
        this.viewModel = carouselCardItemViewModel;
        synchronized (this) {
            this.mPendingFlags |= 8L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
