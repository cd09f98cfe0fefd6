/*
 * Text view whose padding, line spacing and text color come from styled attributes with a built-in
 * default style. All of them are applied once in the constructor, on top of a body text
 * appearance.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdabex.honeyandroid.R;

import app.format.DensityUtils;

public final class DropDownTextView extends AppCompatTextView {
    public float lineSpacingMult;
    public int padding;
    public int textColor;

    public DropDownTextView(Context context) {
        super(context, null);
        TypedArray array = this.getContext().obtainStyledAttributes(null, R.styleable.UiDropDownTextView, R.style.UiDropDownTextView, R.style.UiDropDownTextView);
        // The same padding goes on all four sides. Missing attributes fall back to zero padding,
        // the current line-spacing multiplier and a grey theme color.
        this.padding = array.getDimensionPixelSize(1, 0);
        this.lineSpacingMult = array.getFloat(2, this.getLineSpacingMultiplier());
        this.textColor = array.getColor(0, DensityUtils.resolveColor(context, R.attr.ui_color_grey_700));
        this.setPaddingRelative(this.padding, this.padding, this.padding, this.padding);
        // This runs before setTextColor because a text appearance can set its own color, and this
        // order keeps the styled color.
        this.setTextAppearance(this.getContext(), R.style.UiBody);
        this.setTextColor(this.textColor);
        this.setLineSpacing(0.0f, this.lineSpacingMult);
        array.recycle();
    }
}
