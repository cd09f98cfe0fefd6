/*
 * A clickable text span that paints its own text colour, background, typeface and boldness, and
 * delegates clicks to a ClickAction. LinkTouchMovementMethod flips its pressed flag as a finger
 * goes down on it and releases it. The widget then redraws, and updateDrawState reads the flag to
 * choose between the normal and pressed colours.
 */
package app.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link span with its own colours, shown in a pressed state while LinkTouchMovementMethod holds it down. */
public final class LinkSpan extends ClickableSpan {
    /** Receives the clicked link. */
    public interface LinkClickListener {
        void onLinkClick(View view, String url);
    }

    /** What a click on the span does. */
    public interface ClickAction {
        void onClick(View view);
    }

    private final int textColor;
    private final int pressedTextColor;
    private final int pressedBackgroundColor;
    private final boolean bold;
    private final Typeface typeface;
    private final ClickAction action;
    /**
     * Starts false; only setPressed changes it, and the change shows only after the text is
     * redrawn.
     */
    private boolean pressed;

    public LinkSpan(int textColor, int pressedTextColor, int pressedBackgroundColor, boolean bold, Typeface typeface, ClickAction action) {
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
        this.bold = bold;
        this.typeface = typeface;
        this.action = action;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget) {
        action.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(pressed ? pressedTextColor : textColor);
        // A background colour of 0 paints no background, so only a pressed span gets a highlight.
        paint.bgColor = pressed ? pressedBackgroundColor : 0;
        // The underline that ClickableSpan draws by default is always turned off here.
        paint.setUnderlineText(false);
        // With no typeface given, the paint keeps whatever typeface the text already had.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // Set in both cases, so a false value also clears fake bold left on the shared paint.
        paint.setFakeBoldText(bold);
    }
}
