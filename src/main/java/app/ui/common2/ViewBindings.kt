/*
 * Provides static helpers that set text, hints, content descriptions, images, drawables and
 * visibility on Android views from the model classes. bindStringModel chooses a formatting branch
 * from a StringResourceModel and hands the string to applyText, which either parses HTML or sets
 * paint-flag decoration; the gold-glyph branch builds its own spans instead. Most text helpers
 * clear the view on a null model. No state is kept between calls.
 */
package app.ui.common2

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.html.ContextImageGetter
import app.text2.TypefaceColorSpan
import com.ixdabex.honeyandroid.R
import java.util.Locale

object ViewBindings {
    @JvmStatic
    fun bindStringModel(textView: TextView, model: StringResourceModel?) {
        // A null model clears the text so the view keeps no earlier value.
        if (model == null) {
            textView.text = ""
        } else if (model.goldGlyph) {
            val glyph = textView.context.getString(R.string.gold_glyph)

            val text = when {
                model.param1 != null && model.param2 != null -> textView.context.resources.getString(
                    model.resourceId,
                    glyph,
                    model.param1,
                    model.param2
                )
                model.param1 != null -> textView.context.resources.getString(
                    model.resourceId,
                    glyph,
                    model.param1
                )
                else -> textView.context.resources.getString(model.resourceId, glyph)
            }

            val goldString = SpannableString(text)
            val typeface =
                ResourcesCompat.getFont(textView.context, R.font.honey_gold_g_glyph)

            // When the glyph font cannot be loaded, this branch sets no text and the view keeps
            // its current content.
            if (typeface != null) {
                var start = 0
                // Every character equal to the glyph's first character gets a one-character span
                // with the glyph font, in the view's current style and colour; a match at index 3
                // is spanned from 3 to 4.
                text.forEach {
                    val stop = start + 1
                    val gold = it == glyph[0]
                    if (gold) {
                        val goldTypeface = Typeface.create(typeface, textView.typeface.style)
                        goldString.setSpan(
                            TypefaceColorSpan(
                                goldTypeface,
                                textView.currentTextColor
                            ), start, stop, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    start = stop
                }
                textView.text = goldString
            }
        } else if (model.text != null) {
            // Literal text wins over the resource id, in the same order as resolveText.
            applyText(textView, model, model.text)
        } else if (model.param1 != null && model.param2 != null) {
            val text =
                textView.context.resources.getString(model.resourceId, model.param1, model.param2)
            applyText(textView, model, text)
        } else if (model.param1 != null) {
            val text = textView.context.resources.getString(model.resourceId, model.param1)
            applyText(textView, model, text)
        } else if (model.paramResourceId != null) {
            val paramText = textView.context.resources.getString(model.paramResourceId)
            val text = textView.context.resources.getString(model.resourceId, paramText)
            applyText(textView, model, text)
        } else {
            // Resource id 0 yields empty text instead of a lookup.
            val text = if (model.resourceId == 0) "" else textView.context.resources.getString(model.resourceId)
            applyText(textView, model, text)
        }
    }

    /**
     * In HTML mode the string is parsed with images loaded through ContextImageGetter, and style
     * is not applied.
     */
    private fun applyText(textView: TextView, model: StringResourceModel, text: String) {
        if (model.html) {
            textView.text = HtmlCompat.fromHtml(
                text, HtmlCompat.FROM_HTML_MODE_COMPACT,
                ContextImageGetter(textView.context), null
            )
        } else {
            textView.text = text
            // Any earlier underline or strike is cleared before the model's style is applied.
            textView.paintFlags = textView.paintFlags and
                (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
            // A null style leaves both flags cleared.
            when (model.style) {
                TextDecoration.UNDERLINE -> textView.paintFlags =
                    textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                TextDecoration.STRIKE_THRU -> textView.paintFlags =
                    textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                else -> Unit
            }
        }
    }

    /**
     * param1 is both the quantity that picks the plural form and the single format argument, so 3
     * picks the English "other" form and fills it with 3.
     */
    @JvmStatic
    fun bindPluralText(textView: TextView, model: PluralResourceModel?) {
        if (model == null) {
            textView.text = ""
        } else {
            textView.text =
                textView.context.resources.getQuantityString(
                    model.resourceId,
                    model.param1,
                    model.param1
                )
        }
    }

    /**
     * The match is found case-insensitively, and everything except the first match is bolded: for
     * "Blue Shoes" and "shoe", index 5 bolds "Blue " and the trailing "s".
     */
    @JvmStatic
    fun bindHighlightedText(textView: TextView, model: SearchTextModel?) {
        if (model == null) {
            textView.text = ""
        } else {
            val textString = model.text.lowercase(Locale.getDefault())
            val textSearch = model.searchText.lowercase(Locale.getDefault())
            // An empty or longer search string shows the plain text.
            val found = model.searchText.isNotEmpty() && model.searchText.length <= model.text.length && textString.contains(textSearch)

            if (found) {
                val startIndex = textString.indexOf(textSearch)
                val spannableStringBuilder = SpannableStringBuilder(model.text)

                // A match at index 0 has nothing before it to bold.
                if (startIndex > 0) {
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex + model.searchText.length,
                    model.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                textView.text = spannableStringBuilder
            } else {
                textView.text = model.text
            }
        }
    }

    @JvmStatic
    fun bindImageResource(imageView: ImageView, @DrawableRes resourceId: Int) {
        imageView.setImageResource(resourceId)
    }

    @JvmStatic
    fun bindIntText(view: TextView, resourceId: Int) {
        // Shows the integer itself as digits, so 5 shows "5"; no resource is looked up.
        view.text = resourceId.toString()
    }

    @JvmStatic
    fun bindInvisible(view: View, visible: Boolean) {
        // INVISIBLE keeps the view's layout space, while bindVisible's GONE removes it.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindStringResource(textView: TextView, @StringRes resourceId: Int?) {
        // A null or 0 id clears the text.
        if (resourceId == null || resourceId == 0) {
            textView.text = ""
        } else {
            textView.text = textView.resources.getString(resourceId)
        }
    }

    /**
     * The model is read only for its html flag, and the text comes from hint; in HTML mode hint
     * must be non-null.
     */
    @JvmStatic
    fun bindHint(editText: EditText, model: StringResourceModel, hint: String?) {
        if (model.html) {
            editText.hint = HtmlCompat.fromHtml(
                hint!!,
                HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING,
                ContextImageGetter(editText.context),
                null
            )
        } else {
            editText.hint = hint
        }
    }

    @JvmStatic
    fun bindStartDrawable(textView: TextView, @DrawableRes resourceId: Int?) {
        // A null id leaves the current drawables alone; otherwise the drawable is set on the left
        // and top, right and bottom are cleared.
        if (resourceId != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    textView.context.resources,
                    resourceId,
                    null
                ), null, null, null
            )
        }
    }

    /**
     * Only resourceId with param1 and param2 is used; text, paramResourceId and html are ignored.
     */
    @JvmStatic
    fun bindContentDescription(view: View, model: StringResourceModel?) {
        if (model == null) {
            view.contentDescription = ""
        } else {
            if (model.param1 != null && model.param2 != null) {
                view.contentDescription = view.context.resources.getString(
                    model.resourceId,
                    model.param1,
                    model.param2
                )
            } else if (model.param1 != null) {
                view.contentDescription = view.context.resources.getString(model.resourceId, model.param1)
            } else {
                view.contentDescription = view.context.resources.getString(model.resourceId)
            }
        }
    }
}
