/*
 * Base data-binding class for a layout with one AppCompat button, three Material buttons, two
 * images and two text views. The constructor only stores the view references handed to it and
 * looks nothing up itself. The six string fields and two booleans hold the layout's bound
 * variables. Every concrete subclass must implement the eight matching setters, which is where any
 * view updates have to happen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractActionBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ImageView secondaryImage;
    public final TextView subtitleText;
    public String description;
    public String iconUrl;
    public String label;
    public String primaryText;
    public String secondaryText;
    public String title;
    public boolean enabledState;
    public boolean selectedState;
    public final AppCompatButton actionButton;

    /**
     * Argument order differs from field order: the AppCompatButton comes first and is stored in
     * actionButton, then the three Material buttons in order; each image is followed by the text
     * view stored after it.
     */
    public AbstractActionBinding(Object obj, View view, AppCompatButton appCompatButton, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2) {
        super(0, view, obj);
        this.actionButton = appCompatButton;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.iconImage = imageView;
        this.titleText = textView;
        this.secondaryImage = imageView2;
        this.subtitleText = textView2;
    }

    public abstract void setDescription(String description);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setIconUrl(String value);

    public abstract void setLabel(String value);

    public abstract void setPrimaryText(String value);

    public abstract void setSecondaryText(String value);

    public abstract void setSelectedState(boolean selected);

    public abstract void setTitle(String value);
}
