/*
 * Binds the updates onboarding layout, through the ImageLoadingBinding base's views, to an
 * UpdatesOnboardingViewModel. setViewModel marks bit 4 and requests a rebind. executeBindings then
 * re-registers the in-progress LiveData in slot 0 and the not-complete LiveData in slot 1, and
 * sets the progress bar and primary image visibility from them. An emission from either source
 * reaches onFieldChange, whose bit limits the next pass to the view that source drives.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.databinding.ImageLoadingBinding;
import app.ui.common2.ViewBindings;
import app.updates.onboarding.UpdatesOnboardingViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of onboarding_updates_activity, the updates onboarding screen: the progress bar shows
 * while a step is in progress, the primary image until the flow is complete.
 */
public class OnboardingUpdatesActivityBinding extends ImageLoadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_image, 1);
        sViewsWithIds.put(R.id.secondary_image, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    /**
     * Bits: 1 for in-progress data, 2 for not-complete data, 4 for the view model, 8 for a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public OnboardingUpdatesActivityBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnboardingUpdatesActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[3]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(UpdatesOnboardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((UpdatesOnboardingViewModel) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UpdatesOnboardingViewModel viewModel = this.viewModel;
        // 13 is 1 | 4 | 8. So an in-progress emission (flags 1) rebinds the progress bar, while 1
        // & 14 = 0 skips the image block below.
        if ((dirtyFlags & 13L) != 0) {
            LiveData<Boolean> inProgress = viewModel != null ? viewModel.isInProgress() : null;
            updateLiveDataRegistration(0, inProgress);
            // safeUnbox turns a null value into false, so a missing view model or unset data hides
            // the view.
            ViewBindings.bindVisible(progressBar, safeUnbox(inProgress != null ? inProgress.getValue() : null));
        }
        if ((dirtyFlags & 14L) != 0) {
            LiveData<Boolean> notComplete = viewModel != null ? viewModel.isNotComplete() : null;
            updateLiveDataRegistration(1, notComplete);
            ViewBindings.bindVisible(primaryImage, safeUnbox(notComplete != null ? notComplete.getValue() : null));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any slot other than 0 is treated as slot 1, the only other registered source.
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }
}
