/*
 * Abstract binding for a sheet with a title, a terms list, a terms text, a terms menu button and a
 * close button. It is fed a CollectionViewModel through setViewModel and inflated from
 * collections_store_carousel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;
import explore.CollectionViewModel;

public abstract class TermsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final Button closeButton;

  public final ConstraintLayout rootLayout;

  public final RecyclerView termsList;

  public final TextView termsTextView;

  public final TermsMenuButtonView termsMenuButton;

  public final TextView titleView;

  public CollectionViewModel mViewModel;

  public TermsBinding(Object _bindingComponent, View _root, TextView titleView,
      RecyclerView termsList, TextView termsTextView, ConstraintLayout rootLayout,
      TermsMenuButtonView termsMenuButton, Button closeButton) {
    super(3, _root, _bindingComponent);
    this.titleView = titleView;
    this.termsList = termsList;
    this.termsTextView = termsTextView;
    this.rootLayout = rootLayout;
    this.termsMenuButton = termsMenuButton;
    this.closeButton = closeButton;
  }

  /**
   * Implemented by the concrete binding; mViewModel is not assigned anywhere in this class.
   */
  public abstract void setViewModel(CollectionViewModel viewModel);

    public static TermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if that layout's generated binding is not a
        // TermsBinding.
        return (TermsBinding) inflateInternal(inflater, R.layout.collections_store_carousel, parent, attachToParent, null);
    }
}
