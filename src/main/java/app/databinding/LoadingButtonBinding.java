/*
 * Holds the buttons, texts, icon and LoadingView of an edit-email layout, plus the
 * EditProfileEmailViewModel that subclasses receive through setLoadingState. The constant DEFAULT
 * is fixed at zero.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.editprofile.EditProfileEmailViewModel;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public EditProfileEmailViewModel loadingState;
  public final Button button;
  public final AppCompatButton actionButton;
  public final AppCompatTextView titleView;
  public final AppCompatImageView iconView;
  public final AppCompatTextView subtitleView;
  public final LoadingView loadingView;

  static {
    DEFAULT = 0;
  }

  public LoadingButtonBinding(Object bindingComponent, View root,
      Button button, AppCompatButton actionButton, AppCompatTextView titleView,
      AppCompatImageView iconView, AppCompatTextView subtitleView, LoadingView loadingView) {
    // Four observable-field slots are reserved so subclasses can register observers on the view
    // model's state.
    super(bindingComponent, root, 4);
    this.button = button;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.loadingView = loadingView;
  }

  public abstract void setLoadingState(EditProfileEmailViewModel loadingState);
}
