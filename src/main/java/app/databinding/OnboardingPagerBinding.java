/*
 * Holds the onboarding pager's views: previous and next buttons, a ViewPager2 and a page
 * indicator. It declares no variables or setters, so subclasses work only with the views passed to
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
    public final MaterialButton previousButton;
    public final MaterialButton nextButton;
    public final ViewPager2 pager;
    public final PageIndicatorView pageIndicator;

    public OnboardingPagerBinding(Object _bindingComponent, View _root, MaterialButton previousButton, MaterialButton nextButton, ViewPager2 pager, PageIndicatorView pageIndicator) {
        super(0, _root, _bindingComponent);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
    }
}
