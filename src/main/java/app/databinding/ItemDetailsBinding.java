/*
 * Abstract binding base that holds six views of an item row as public final fields and declares
 * setters for the title, subtitle, badge color and text color. Concrete subclasses supply those
 * setters and any bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailsBinding extends ViewDataBinding {

    public ItemDetailsBinding(Object _bindingComponent, View _root, TextView title, TextView subtitle, ConstraintLayout rootLayout, ImageView badgeImage, TextView badgeText, TextView priceText) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.subtitle = subtitle;
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.priceText = priceText;

    }

    public abstract void setTitle(java.lang.String vm);

    public abstract void setBadgeColor(Integer vm);

    public abstract void setTextColor(Integer vm);

    public abstract void setSubtitle(java.lang.String vm);

    public final TextView title;
    public final TextView subtitle;
    public final ConstraintLayout rootLayout;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final TextView priceText;

    /**
     * Public holders for the four values named by the abstract setters; nothing in this class
     * reads or writes them.
     */
    public Integer mBadgeColor;
    public Integer mTextColor;
    public java.lang.String mTitle;
    public java.lang.String mSubtitle;
    public static final int TRANSACTION_NO_STATE;

    static {
        TRANSACTION_NO_STATE = 0;
    }
}
