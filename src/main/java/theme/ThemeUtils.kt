package theme

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.text.TextResource
import app.util.ObserverBag
import bindings.ViewBinders

/** Reads theme attributes of the current context theme, and binds styled texts. */
object ThemeUtils {
    /** The attribute's value: a resource id for references, else the raw data; 0 when the theme lacks it. */
    fun resolveInt(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) value.resourceId else value.data
    }

    fun resolveBoolean(context: Context, attr: Int): Boolean = context.getThemeAttrBoolean(attr)

    fun bindStyledText(view: TextView, data: LiveData<*>, owner: LifecycleOwner, bag: ObserverBag?) =
        ViewBinders.bindText(view, data, owner, bag)

    fun bindText(view: TextView, data: LiveData<*>, owner: LifecycleOwner, bag: ObserverBag?) =
        ViewBinders.bindText(view, data, owner, bag)

    /** The resource the attribute points at, or null when the theme does not set it. */
    fun resolveResourceId(context: Context, attr: Int): Int? = resolveInt(context, attr).takeIf { it != 0 }

    fun bindOfferBadge(badge: TextView, text: TextResource) {
        badge.text = text.resolve(badge.context)
    }
}

/** The boolean the theme sets for [attr], or null when the theme does not set it. */
fun Context.getThemeAttrFlag(attr: Int): Boolean? {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data != 0 else null
}

/** The boolean the theme sets for [attr]; false when the theme does not set it. */
fun Context.getThemeAttrBoolean(attr: Int): Boolean = getThemeAttrFlag(attr) ?: false
