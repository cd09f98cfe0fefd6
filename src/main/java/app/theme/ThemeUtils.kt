package app.theme

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.format.DensityUtils
import app.text.TextResource
import app.util.ObserverBag

/** Theme attribute look-ups and text binders called statically. */
object ThemeUtils {
    @JvmStatic
    fun resolveIntAttr(context: Context, attr: Int): Int = context.getThemeInt(attr)

    @JvmStatic
    fun getIntAttr(context: Context, attr: Int): Int = context.getThemeInt(attr)

    /** False when the theme does not set the attribute. */
    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int): Boolean = context.getThemeInt(attr) != 0

    @JvmStatic
    fun resolveResourceId(context: Context, attr: Int): Int = context.getThemeResourceId(attr)

    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int = DensityUtils.resolveColor(context, attr)

    @JvmStatic
    fun setText(textView: TextView, text: TextResource?) {
        textView.text = text?.resolve(textView.context)
    }

    @JvmStatic
    fun setTextResource(textView: TextView, text: TextResource?) = setText(textView, text)

    /** Shows each TextResource the LiveData holds; the observer is removed through the bag. */
    @JvmStatic
    fun bindText(textView: TextView, data: LiveData<*>, owner: LifecycleOwner, bag: ObserverBag?) =
        observe(data, owner, bag) { setText(textView, it as TextResource?) }

    @JvmStatic
    fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, bag: ObserverBag?, onChanged: (T) -> Unit) {
        val observer = Observer<T> { onChanged(it) }
        data.observe(owner, observer)
        bag?.addRemoval(data, observer)
    }
}

/** The attribute's integer (or boolean) value, 0 when the theme does not set it. */
fun Context.getThemeInt(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}

/** The resource id the attribute points at, 0 when the theme does not set it. */
fun Context.getThemeResourceId(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}
