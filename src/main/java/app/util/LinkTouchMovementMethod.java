/*
 * Extends the standard link movement method so a LinkSpan looks pressed while it is touched. A
 * down event finds the span under the finger, marks it pressed and selects its text range. A move
 * off that span, or any up, cancel or other event, unpresses it and clears the selection. The
 * widget is redrawn every time, and the base class still handles the event, including clicks.
 */
package app.util;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Link movement that shows the touched LinkSpan pressed until the finger lifts or leaves it. */
public final class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * The span pressed by the last down event, or null when none is held; release needs it to be
     * non-null.
     */
    private LinkSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                // Selects exactly the span's characters, e.g. a span over characters 10 to 18
                // selects 10 to 18.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Leaving the span, even onto plain text, unpresses it; moving back onto it does not
            // press it again.
            if (pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
                release(buffer);
            }
        } else if (pressedSpan != null) {
            release(buffer);
        }
        // Forces updateDrawState to run again so the pressed flag's new value becomes visible.
        widget.invalidate();
        return super.onTouchEvent(widget, buffer, event);
    }

    private void release(Spannable buffer) {
        pressedSpan.setPressed(false);
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    private static LinkSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns view coordinates into layout coordinates, e.g. a touch at x 120 with left padding
        // 16 and no scroll gives 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        android.text.Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // Spans covering that single offset. The first one found is used, and the method returns
        // null when there is none.
        LinkSpan[] spans = buffer.getSpans(offset, offset, LinkSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
