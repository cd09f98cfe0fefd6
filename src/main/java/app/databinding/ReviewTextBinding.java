/*
 * Holds the five text views, image, gold rewards text and info view of a review row, plus the
 * MelreTixItem that subclasses receive through setReview. Four observable-field slots are reserved
 * for their registrations, and DEFAULT is fixed at zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import melretix.MelreTixItem;

public abstract class ReviewTextBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public MelreTixItem mReview;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final TextView fifthText;
  public final ImageView imageView;
  public final TextView goldRewardsText;
  public final View infoButton;

  static {
    DEFAULT = 0;
  }

  public ReviewTextBinding(Object bindingComponent, View root,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, ImageView imageView, TextView goldRewardsText, View infoButton) {
    super(bindingComponent, root, 4);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.imageView = imageView;
    this.goldRewardsText = goldRewardsText;
    this.infoButton = infoButton;
  }

  public abstract void setReview(MelreTixItem review);
}
