/*
 * Abstract binding base for a loading list screen: a ConstraintLayout container that holds a
 * RecyclerView, a MaterialButton and a LoadingView, each stored as a final field by the
 * constructor. An OnboardingCategorySelectionViewModel serves as its view state variable, which
 * concrete subclasses receive through setViewState.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import onboarding.categories.OnboardingCategorySelectionViewModel;

public abstract class ListLoadingBinding extends ViewDataBinding {
  public static final int defaultValue = 0;
  public OnboardingCategorySelectionViewModel mViewState;
  public final MaterialButton actionButton;
  public final RecyclerView list;
  public final ConstraintLayout container;
  public final LoadingView loadingView;

  public ListLoadingBinding(Object bindingComponent, View root
        , MaterialButton actionButton
        , RecyclerView list
        , ConstraintLayout container
        , LoadingView loadingView
  ) {
    super(2, root, bindingComponent);
    this.actionButton = actionButton;
    this.list = list;
    this.container = container;
    this.loadingView = loadingView;
  }

  public abstract void setViewState(OnboardingCategorySelectionViewModel ViewState);
}
