/*
 * Runnable that loads a font resource by id with the segmented control's context and sets it as
 * one text view's typeface. All three values are fixed at construction, so the task can be posted
 * and run later.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.res.ResourcesCompat;

import com.paypal.uicomponents.UiSegmentedControl;

public final class ApplyTypefaceTask implements Runnable {
    public final UiSegmentedControl container;
    public final AppCompatTextView textView;
    public final int typefaceId;

    public ApplyTypefaceTask(UiSegmentedControl container, AppCompatTextView textView, int id) {
        this.container = container;
        this.textView = textView;
        this.typefaceId = id;
    }

    @Override
    public final void run() {
        AppCompatTextView textView = this.textView;
        UiSegmentedControl container = this.container;
        int i = this.typefaceId;
        Context context = container.getContext();
        // ResourcesCompat.getFont loads the font synchronously and throws if the id names no
        // resource.
        Typeface data = ResourcesCompat.getFont(context, i);
        textView.setTypeface(data);
    }
}
