/*
 * Abstract binding for an onboarding layout with a primary image, a secondary image and a progress
 * bar, bound to an UpdatesOnboardingViewModel. The views are set once in the constructor, and the
 * subclass implements setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.updates.onboarding.UpdatesOnboardingViewModel;

public abstract class ImageLoadingBinding extends ViewDataBinding
{
    public final ProgressBar progressBar;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    /**
     * Public and not final; it holds whatever model was last given, and it is null before any is
     * set.
     */
    public UpdatesOnboardingViewModel viewModel;
    
    public ImageLoadingBinding(final Object o, final View view, final ImageView primaryImage, final ImageView secondaryImage, final ProgressBar progressBar) {
        super(2, view, o);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.progressBar = progressBar;
    }
    
    public abstract void setViewModel(final UpdatesOnboardingViewModel p0);
}
