/*
 * Declares the binding for a card layout holding three frames, a card and a label, exposing each
 * view as a final field plus a card-state model that a concrete subclass binds through
 * setCardState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewState;

public abstract class CardFramesBinding extends ViewDataBinding {

  public WebViewState viewModel;
  public final FrameLayout frameOne;
  public final FrameLayout frameTwo;
  public final FrameLayout frameThree;
  public final CardView card;
  public final TextView label;

  public CardFramesBinding(
      Object bindingComponent,
      View view,
      FrameLayout frameOne,
      FrameLayout frameTwo,
      FrameLayout frameThree,
      CardView card,
      TextView label
  ) {
    // Six tells the base binding how many observed slots to reserve for this layout.
    super(bindingComponent, view, 6);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.card = card;
    this.label = label;
  }

  public abstract void setCardState(WebViewState cardState);
}
