/*
 * A single-line text view that ends in an ellipsis, taking its padding, line spacing and text
 * color from UiDropDownTextView attributes, with the theme's dropdown text color as the color
 * fallback.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.ixdabex.honeyandroid.R;


public class UiDropDownTextView extends androidx.appcompat.widget.AppCompatTextView {

  public int textColor;
  public float lineSpacingMultiplier;
  public int padding;

  public UiDropDownTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    final TypedArray a = getContext()
        .obtainStyledAttributes(attrs, R.styleable.UiDropDownTextView, R.style.UiDropDownTextView, R.style.UiDropDownTextView);

    padding = a.getDimensionPixelSize(1, 0);

    lineSpacingMultiplier = a
        .getFloat(2, getLineSpacingMultiplier());

    // Without the attribute, the theme's dropdown text color is used, and without that, the
    // current text color.
    textColor = a.getColor(0, themeColor(R.attr.ui_dropdown_text_color, getCurrentTextColor()));

    setPaddingRelative(padding, padding, padding, padding);
    // The text appearance is applied before setTextColor, so the color chosen above is the one
    // that stays.
    setTextAppearance(this.getContext(), R.style.UiBody);
    setTextColor(textColor);
    setLineSpacing(0, lineSpacingMultiplier);
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.END);
    setMaxLines(1);

    a.recycle();
  }

  /**
   * Resolves a single attribute from the current theme and returns fallback when it does not
   * resolve to a color.
   */
  private int themeColor(int attr, int fallback) {
    final TypedArray t = getContext().obtainStyledAttributes(new int[] {attr});
    try {
      return t.getColor(0, fallback);
    } finally {
      t.recycle();
    }
  }
}
