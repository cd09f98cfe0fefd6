/*
 * Text view that turns part of another text view's content into styled, clickable links. The
 * constructor reads link color, pressed colors, font, size and boldness from styled attributes,
 * and applyLinks reads them back through the getters. applyLinks either rewrites HTML anchors in
 * the target text or, when a link string is given, marks its first occurrence. In both cases
 * clicks reach clickListener through a callback adapter. The target comes from getTextView(), and
 * LinkTouchMovementMethod is installed on it.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.LinkSpan;
import app.util.LinkStringClickAction;
import app.util.LinkTouchMovementMethod;
import app.util.UrlSpanClickAction;

import com.ixdabex.honeyandroid.R;

public final class LinkTextView extends AppCompatTextView {
    /**
     * Receives the url or tag text chosen by the click adapters.
     */
    public interface LinkClickListener {
        void onLinkClick(String link);
    }

    /**
     * Set through setOnClickListener; while it is null, both adapters ignore link clicks.
     */
    public LinkClickListener clickListener;
    /**
     * Target view whose text applyLinks rewrites; the HTML branch does nothing while it is null.
     */
    public TextView textView;

    public int linkColor;
    public int linkPressedColor;
    public int linkPressedBackgroundColor;
    public int linkFontFamily;
    public int linkTextSize;
    public boolean linkBold;

    public LinkTextView(Context context, int attrStyle) {
        super(context, null, attrStyle);
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.LinkTextView, attrStyle, attrStyle);
        // Colors default to -1, which as an ARGB int is opaque white.
        this.linkColor = array.getColor(6, -1);
        this.linkPressedColor = array.getColor(7, -1);
        this.linkPressedBackgroundColor = array.getColor(5, -1);
        this.linkFontFamily = array.getResourceId(4, R.attr.ui_font_family_500);
        this.linkTextSize = array.getLayoutDimension(1, R.attr.ui_font_size_md);
        this.linkBold = array.getBoolean(8, false);
        array.recycle();
    }

    /**
     * applyLinks treats a null or empty result as no link string and takes the HTML branch.
     */
    public String getLinkString() {
        return null;
    }

    public final void applyLinks() {
        if(TextUtils.isEmpty(this.getLinkString())) {
            if(this.getTextView() != null) {
                // toString drops any existing spans, so only markup in the raw text becomes links.
                // This first parse only checks that at least one anchor exists.
                CharSequence html = Html.fromHtml(this.getTextView().getText().toString());
                URLSpan[] s = new SpannableStringBuilder(html).getSpans(0, html.length(), URLSpan.class);
                if(s.length > 0) {
                    TextView textView = this.getTextView();
                    LinkClickCallback callback = new LinkClickCallback(this);
                    int linkSpanTextColor = this.getLinkSpanTextColor();
                    int linkSpanPressedTextColor = this.getLinkSpanPressedTextColor();
                    int linkSpanPressedBackgroundColor = this.getLinkSpanPressedBackgroundColor();
                    boolean bold = this.linkBold;
                    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(this.getContext(), this.getLinkSpanTypeface());
                    this.getLinkSpanTextSize();
                    // A transparent highlight color stops the platform from tinting the text on
                    // tap.
                    textView.setHighlightColor(0);
                    CharSequence text = Html.fromHtml(textView.getText().toString());
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    URLSpan[] spans = builder.getSpans(0, text.length(), URLSpan.class);
                    if(spans.length > 0) {
                        // Replace every URLSpan with a styled, clickable link span
                        for(int index = 0; index < spans.length; index++) {
                            // Each LinkSpan takes the anchor's range and flags, and its click
                            // action wraps the original URLSpan and the callback. Example: an
                            // anchor around "terms" in "See terms" yields a span covering 4 to 9.
                            URLSpan span = spans[index];
                            int spanStart = builder.getSpanStart(span);
                            int spanEnd = builder.getSpanEnd(span);
                            int spanFlags = builder.getSpanFlags(span);
                            builder.setSpan(new LinkSpan(linkSpanTextColor, linkSpanPressedTextColor,
                                    linkSpanPressedBackgroundColor, bold, typeface, new UrlSpanClickAction(callback, span)),
                                    spanStart, spanEnd, spanFlags);
                            // Removing the URLSpan after adding its replacement leaves only the
                            // LinkSpan on that range.
                            builder.removeSpan(span);
                        }
                        // Once this is set, the view's text no longer holds the anchor markup, so
                        // its toString has no tags left to parse.
                        textView.setText(builder);
                        textView.setLinksClickable(true);
                        textView.setMovementMethod(new LinkTouchMovementMethod());
                    }
                }
            }
        }
        else {
            // A link string is given, so its first occurrence in the target's current text is
            // marked.
            TextView textView = this.getTextView();
            String linkString = this.getLinkString();
            TagLinkClickCallback callback = new TagLinkClickCallback(this);
            int linkSpanTextColor = this.getLinkSpanTextColor();
            int linkSpanPressedTextColor = this.getLinkSpanPressedTextColor();
            int linkSpanPressedBackgroundColor = this.getLinkSpanPressedBackgroundColor();
            boolean bold = this.linkBold;
            Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(this.getContext(), this.getLinkSpanTypeface());
            int linkSpanTextSize = this.getLinkSpanTextSize();
            textView.setHighlightColor(0);
            CharSequence text = textView.getText();
            String plainText = text.toString();
            LinkSpan linkSpan = new LinkSpan(linkSpanTextColor, linkSpanPressedTextColor, linkSpanPressedBackgroundColor,
                    bold, typeface, new LinkStringClickAction(callback, linkString));
            // Only the first occurrence is linked. Example: text "Read the terms now" with link
            // string "terms" gives start 9 and end 14; a missing string gives -1 and no span is
            // added.
            int start = plainText.indexOf(linkString);
            int end = linkString.length() + start;
            if(start != -1) {
                // Text that is already Spannable gets the link span in place, with no setText
                // call. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                // does not join the link.
                if(text instanceof Spannable) {
                    ((Spannable)text).setSpan(linkSpan, start, end, 33);
                }
                else {
                    // Otherwise the text is copied into a SpannableString, which gets the link
                    // span plus an absolute size in pixels (dip is false) over the same range. The
                    // copy is then set back on the view.
                    SpannableString string = SpannableString.valueOf(text);
                    string.setSpan(linkSpan, start, end, 33);
                    string.setSpan(new AbsoluteSizeSpan(linkSpanTextSize, false), start, end, 33);
                    textView.setText(string);
                    textView.setLinksClickable(true);
                }
                // The movement method is installed only if it is not already present, so repeated
                // calls keep the existing instance.
                if(!(textView.getMovementMethod() instanceof LinkTouchMovementMethod)) {
                    textView.setMovementMethod(new LinkTouchMovementMethod());
                }
            }
        }
    }

    /**
     * String-typed override of View.getTag; TagLinkClickCallback reports it instead of the clicked
     * url when it is non-empty.
     */
    @Override
    public String getTag() {
        return null;
    }

    public TextView getTextView() {
        return this.textView;
    }

    public int getLinkSpanPressedBackgroundColor() {
        return this.linkPressedBackgroundColor;
    }

    public int getLinkSpanPressedTextColor() {
        return this.linkPressedColor;
    }

    public int getLinkSpanTextColor() {
        return this.linkColor;
    }

    public int getLinkSpanTextSize() {
        return this.linkTextSize;
    }

    public int getLinkSpanTypeface() {
        return this.linkFontFamily;
    }

    /**
     * Overload taking the link listener, separate from View.setOnClickListener; it only stores the
     * reference.
     */
    public void setOnClickListener(LinkClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
