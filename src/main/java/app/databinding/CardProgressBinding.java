/*
 * Binds a web-view state to a card holding three clickable frames, two tinted icons, a progress
 * bar and a text label. setCardState registers the state in observation slot 4, sets dirty bit
 * 0x10 and requests a rebind. executeBindings pulls each LiveData from the state and registers it
 * in its own slot, so a later value change comes back through onFieldChange as a single dirty bit.
 * It then updates only the views whose mask overlaps the pending bits. Frame clicks reach
 * onCallbackClick through ClickCallback objects carrying ids 1 to 3, and each id posts Unit to one
 * request LiveData of the current state.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.common2.ViewBindings;
import app.web.WebViewState;
import callback.ClickCallback;

import com.ixdabex.honeyandroid.R;

public final class CardProgressBinding extends CardFramesBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps the divider's view id to index 8 of the nine-entry array that mapBindings fills.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x20 mark changes in the progress, below-full, url,
     * forward-color and back-color LiveData (slots 0, 1, 2, 3 and 5). Bit 0x10 marks a new or
     * changed state object (slot 4) and 0x40 a full rebind. The bit for slot n is 1 << n.
     */
    public long dirtyFlags;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final ProgressBar progressBar;
    /**
     * Each callback forwards a click to onCallbackClick with the id given at construction. They
     * are built once and attached to the frames only on a full rebind.
     */
    public final ClickCallback secondCallback;
    public final ClickCallback thirdCallback;
    public final ClickCallback firstCallback;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.divider, 8);
    }

    public CardProgressBinding(final View v, final DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 9, null, CardProgressBinding.viewIndexMap));
    }

    // Receives the views mapped from the layout.
    private CardProgressBinding(final View v, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, v, (FrameLayout) bindings[2], (FrameLayout) bindings[1], (FrameLayout) bindings[4], (CardView) bindings[0], (TextView) bindings[6]);
        // All bits are set here until invalidateAll, the last constructor step, narrows them to
        // 0x40.
        this.dirtyFlags = -1L;
        this.frameOne.setTag(null);
        this.frameTwo.setTag(null);
        this.frameThree.setTag(null);
        this.primaryImage = (ImageView) bindings[3];
        this.primaryImage.setTag(null);
        this.secondaryImage = (ImageView) bindings[5];
        this.secondaryImage.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.card.setTag(null);
        this.label.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // These ids choose the branch in onCallbackClick: 2 posts a back request, 3 a reload
        // request and 1 a forward request.
        this.secondCallback = new ClickCallback((ClickCallback.ClickCallbackListener) this, 2);
        this.thirdCallback = new ClickCallback((ClickCallback.ClickCallbackListener) this, 3);
        this.firstCallback = new ClickCallback((ClickCallback.ClickCallbackListener) this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object variable) {
        this.setCardState((WebViewState) variable);
        return true;
    }

    @Override
    public final void setCardState(final WebViewState card) {
        // Registering in slot 4 routes property notifications from the state object to
        // onFieldChange case 4, which sets the same 0x10 bit.
        this.updateRegistration(4, card);
        this.viewModel = card;
        synchronized (this) {
            // Bit 0x10 is in every LiveData mask in executeBindings, so a new state makes all five
            // LiveData be read again and registered again.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void onCallbackClick(final int n) {
        // Without a state every id does nothing, and ids outside 1 to 3 fall to the empty default.
        switch (n) {
            case 3: {
                final WebViewState viewModel = this.viewModel;
                // The reload request fires unless canGoForward holds exactly Boolean.FALSE. For
                // example, a null value still posts Unit to the reload request, while FALSE posts
                // nothing.
                if (viewModel != null && !java.util.Objects.equals(viewModel.getCanGoForward().getValue(), Boolean.FALSE)) {
                    viewModel.getReloadRequest().setValue(kotlin.Unit.INSTANCE);
                }
                return;
            }
            case 2: {
                final WebViewState viewModel2 = this.viewModel;
                // canGoBack guards the back request in the same way, so only an explicit false
                // blocks it.
                if (viewModel2 != null && !java.util.Objects.equals(viewModel2.getCanGoBack().getValue(), Boolean.FALSE)) {
                    viewModel2.getBackRequest().setValue(kotlin.Unit.INSTANCE);
                }
                return;
            }
            case 1: {
                final WebViewState viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.getForwardRequest().setValue(kotlin.Unit.INSTANCE);
                }
                return;
            }
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebViewState viewModel = this.viewModel;
        int progress;
        int forwardColor;
        String url;
        int backColor;
        boolean belowFull;
        // 0x40 marks a full rebind, 0x10 a new view model; the other bits follow the observed LiveData slots.
        if ((dirtyFlags & 0x7FL) != 0L) {
            // Mask 0x51 joins the full-rebind bit 0x40, the state bit 0x10 and slot 0's bit 0x1.
            // The blocks below use 0x52, 0x54, 0x58 and 0x70 in the same way for slots 1, 2, 3 and
            // 5.
            if ((dirtyFlags & 0x51L) != 0L) {
                LiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.getProgress();
                } else {
                    progressData = null;
                }
                // Registering on each pass keeps slot 0 on the current state's LiveData. The old
                // registration is replaced when the state changes and cleared when the state is
                // null.
                this.updateLiveDataRegistration(0, progressData);
                // safeUnbox turns a null Integer into 0, so a missing state or an unset value sets
                // progress 0.
                progress = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            } else {
                // Defaults left here are never written to a view, because each view update below
                // uses the same mask as the block that computes its value.
                progress = 0;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                LiveData belowFullData;
                if (viewModel != null) {
                    belowFullData = viewModel.getProgressBelowFull();
                } else {
                    belowFullData = null;
                }
                this.updateLiveDataRegistration(1, belowFullData);
                belowFull = ViewDataBinding.safeUnbox(belowFullData != null ? (Boolean) belowFullData.getValue() : null);
            } else {
                belowFull = false;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                LiveData urlData;
                if (viewModel != null) {
                    urlData = viewModel.getUrl();
                } else {
                    urlData = null;
                }
                this.updateLiveDataRegistration(2, urlData);
                if (urlData != null) {
                    url = (String) urlData.getValue();
                } else {
                    url = null;
                }
            } else {
                url = null;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                LiveData forwardColorData;
                if (viewModel != null) {
                    forwardColorData = viewModel.getForwardButtonColor();
                } else {
                    forwardColorData = null;
                }
                this.updateLiveDataRegistration(3, forwardColorData);
                forwardColor = ViewDataBinding.safeUnbox(forwardColorData != null ? (Integer) forwardColorData.getValue() : null);
            } else {
                forwardColor = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData backColorData;
                if (viewModel != null) {
                    backColorData = viewModel.getBackButtonColor();
                } else {
                    backColorData = null;
                }
                // Slot 5 is used because slot 4 already belongs to the state object.
                this.updateLiveDataRegistration(5, backColorData);
                backColor = ViewDataBinding.safeUnbox(backColorData != null ? (Integer) backColorData.getValue() : null);
            } else {
                backColor = 0;
            }
        } else {
            belowFull = false;
            progress = 0;
            forwardColor = 0;
            backColor = 0;
            url = null;
        }
        // Listeners are set only on a full rebind, since the callback objects never change.
        // frameOne gets the back callback (id 2), frameTwo the forward callback (id 1) and
        // frameThree the reload callback (id 3).
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.frameOne.setOnClickListener(this.secondCallback);
            this.frameTwo.setOnClickListener(this.firstCallback);
            this.frameThree.setOnClickListener(this.thirdCallback);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            final ImageView primaryImage = this.primaryImage;
            // Kotlin's receiver null check throws before the back color is applied as a color
            // filter if the view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(primaryImage, "<this>");
            primaryImage.setColorFilter(backColor);
        }
        if ((dirtyFlags & 0x58L) != 0x0L) {
            final ImageView secondaryImage = this.secondaryImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondaryImage, "<this>");
            secondaryImage.setColorFilter(forwardColor);
        }
        if ((dirtyFlags & 0x51L) != 0x0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x52L) != 0x0L) {
            ViewBindings.bindVisible(this.progressBar, belowFull);
        }
        if ((dirtyFlags & 0x54L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, which every mask in executeBindings includes, so the first pass
            // writes every view and sets the click listeners.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int presumablyFrequently) {
        // Maps observed slot n to dirty bit 1 << n, from slot 0 (0x1) up to slot 5 (0x20). For
        // example, a progress change arrives as slot 0 and sets 0x1, so the next pass touches only
        // the progress bar through mask 0x51. Only field id 0 marks a change; any other id returns
        // false and leaves the flags unchanged.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                final LiveData live = (LiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                final WebViewState state = (WebViewState) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                final LiveData live2 = (LiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                final LiveData live3 = (LiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final LiveData live4 = (LiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final LiveData live5 = (LiveData) o;
                if (presumablyFrequently == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
