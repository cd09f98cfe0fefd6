/*
 * Abstract binding base for a row with a title, a subtitle and an icon inside a RelativeLayout,
 * exposing those four views as final fields stored once by the constructor. Title and subtitle
 * strings come in through abstract setters, which a concrete subclass implements to bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBinding extends ViewDataBinding {
  public String mSubtitleText;
  public String mTitleText;
  public final TextView titleView;
  public final TextView subtitleView;
  public final RelativeLayout containerLayout;
  public final ImageView iconView;

  public TitledItemBinding(Object bindingComponent, View root
        , TextView titleView
        , TextView subtitleView
        , RelativeLayout containerLayout
        , ImageView iconView
  ) {
    super(0, root, bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
  }

  public abstract void setSubtitle(String SubtitleText);

  public abstract void setTitle(String TitleText);
}
