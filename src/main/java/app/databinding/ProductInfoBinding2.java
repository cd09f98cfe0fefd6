/*
 * Binds a store row to a StoreDoubleGoldViewModel: reward-iconed cashback title, store avatar,
 * store name, separator, action button and footer text. Each observable source owns one dirty bit
 * and one observer slot: the title ObservableInt, the icon, cashback and visibility LiveData, and
 * the view model itself. onFieldChange and setViewModel set bits; executeBindings takes a snapshot
 * of them, clears them, recomputes only the groups whose mask matches and writes only those groups
 * to the views. Plain view-model fields such as the store, slug and layout flag are read only when
 * the view-model bit or a full invalidation is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;

import app.reward.ui.RewardIconSelector;
import app.store.doublegold.StoreDoubleGoldViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;

public final class ProductInfoBinding2 extends DetailBinding {
    /**
     * Bits: 1 title ObservableInt, 2 icon LiveData, 4 footer LiveData, 8 visibility LiveData, 0x10
     * view model, 0x20 full invalidation; each group mask is its own bit plus 0x10 and 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Separator kept in this class and shown only for the alternate layout.
     */
    public final View separatorView;

    public ProductInfoBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // There is no include or id table: all seven views, with the root at slot 0, are found by
        // binding tags.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private ProductInfoBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view, null, (TextView) views[3], (ImageView) views[1], (TextView) views[2],
                (MaterialButton) views[5], (TextView) views[4]);
        // Once the views are mapped, the binding tags are cleared from every bound view.
        titleText.setTag(null);
        iconImage.setTag(null);
        subtitleText.setTag(null);
        actionButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        separatorView = (View) views[6];
        separatorView.setTag(null);
        footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        setViewModel((StoreDoubleGoldViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(StoreDoubleGoldViewModel viewModel) {
        // Registers the view model itself in slot 4, so its whole-object change notifications set
        // bit 0x10 through onFieldChange.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every group mask, so a new view model recomputes every value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets a fresh
        // bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StoreDoubleGoldViewModel viewModel = this.viewModel;
        int buttonTextRes;
        Integer buttonIcon;
        boolean alternateLayout;
        StringResourceModel cashbackText;
        boolean contentVisible;
        String storeName;
        String storeSlug;
        int rewardIconRes;
        StringResourceModel footerModel;
        // 0x3f is any bit; with none set, every value keeps its default and every later write
        // check also fails.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x31 means the title changed, the view model is new, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.databinding.ObservableInt titleObservable;
                if (viewModel != null) {
                    titleObservable = viewModel.titleText;
                } else {
                    titleObservable = null;
                }
                updateRegistration(0, titleObservable);
                if (titleObservable != null) {
                    buttonTextRes = titleObservable.get();
                } else {
                    // With no observable the button text resource falls back to 0.
                    buttonTextRes = 0;
                }
            } else {
                buttonTextRes = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData iconData;
                if (viewModel != null) {
                    iconData = viewModel.iconLiveData;
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(1, iconData);
                if (iconData != null) {
                    buttonIcon = (Integer) iconData.getValue();
                } else {
                    buttonIcon = null;
                }
            } else {
                buttonIcon = null;
            }
            // 0x30 holds no observable bit: these values are plain fields, read only for a new
            // view model or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0L) {
                Store store;
                if (viewModel != null) {
                    alternateLayout = viewModel.isAlternateLayout;
                    store = viewModel.getStore();
                    // The reward icon resource comes from the current value of storeSource.
                    rewardIconRes = ((RewardIconSelector) viewModel.storeSource.getValue()).getRewardIconRes();
                    storeSlug = viewModel.storeSlug;
                    cashbackText = viewModel.cashbackText;
                } else {
                    cashbackText = null;
                    store = null;
                    storeSlug = null;
                    rewardIconRes = 0;
                    alternateLayout = false;
                }
                // The store name is null without a view model or store, and the subtitle, avatar
                // and content description then get null.
                storeName = store != null ? store.getName() : null;
            } else {
                cashbackText = null;
                storeName = null;
                storeSlug = null;
                rewardIconRes = 0;
                alternateLayout = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData footerData;
                if (viewModel != null) {
                    footerData = viewModel.cashbackTextLiveData;
                } else {
                    footerData = null;
                }
                updateLiveDataRegistration(2, footerData);
                if (footerData != null) {
                    footerModel = (StringResourceModel) footerData.getValue();
                } else {
                    footerModel = null;
                }
            } else {
                footerModel = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData visibilityData;
                if (viewModel != null) {
                    visibilityData = viewModel.visibilityLiveData;
                } else {
                    visibilityData = null;
                }
                updateLiveDataRegistration(3, visibilityData);
                // The value is negated, so a true LiveData value hides the content; null gives
                // safeUnbox(null) = false, negated to true, so title, icon and footer get true.
                contentVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        visibilityData != null ? (Boolean) visibilityData.getValue() : null));
            } else {
                contentVisible = false;
            }
        } else {
            cashbackText = null;
            storeSlug = null;
            storeName = null;
            footerModel = null;
            buttonIcon = null;
            contentVisible = false;
            buttonTextRes = 0;
            alternateLayout = false;
            rewardIconRes = 0;
        }
        // Store-derived views are written only for the 0x30 bits; a footer-only change with flags
        // 4 skips this because 4 & 0x30 = 0.
        if ((dirtyFlags & 0x30L) != 0L) {
            ViewBindings.bindStartDrawable(titleText, rewardIconRes);
            ViewBindings.bindStringModel(titleText, cashbackText);
            ImageViewExtKt.loadAvatar(iconImage, storeSlug, storeName);
            TextViewBindingAdapter.setText(subtitleText, storeName);
            ViewBindings.bindVisible(separatorView, alternateLayout);
            // setContentDescription exists from API level 4; the store name becomes the icon's
            // accessibility description.
            if (ViewDataBinding.SDK_INT >= 4) {
                iconImage.setContentDescription(storeName);
            }
        }
        // Title, icon and footer share one visibility taken from the visibility LiveData.
        if ((0x38L & dirtyFlags) != 0L) {
            ViewBindings.bindVisible(titleText, contentVisible);
            ViewBindings.bindVisible(iconImage, contentVisible);
            ViewBindings.bindVisible(footerText, contentVisible);
        }
        if ((0x31L & dirtyFlags) != 0L) {
            // The button text comes from the resource id held in the titleText observable, and is
            // 0 when that is absent.
            ViewBindings.bindStringResource(actionButton, buttonTextRes);
        }
        if ((0x32L & dirtyFlags) != 0L) {
            // For example, an icon LiveData change sets 2; 2 & 0x32 is nonzero while every other
            // mask misses, so only the button drawable is rebound.
            ViewBindings.bindStartDrawable(actionButton, buttonIcon);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindings.bindStringModel(footerText, footerModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask contains, so the next pass recomputes and rewrites
            // every view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    // Marks the binding dirty when an observed field reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId matches the registration slots: 0 title, 1 icon, 2 footer, 3 visibility, 4
        // view model. Each sets its own bit only when fieldId is 0; anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        StoreDoubleGoldViewModel changedViewModel = (StoreDoubleGoldViewModel) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData data = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                androidx.lifecycle.MutableLiveData footerData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData iconData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableInt titleObservable = (androidx.databinding.ObservableInt) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
