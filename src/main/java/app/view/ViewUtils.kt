/*
 * Static view helpers, each of which Java can call directly. Most of them hide or show views, set
 * images and content descriptions, or bind these to LiveData. Every bind method goes through
 * ThemeUtils.observe, which observes while the owner is alive and, when a bag is given, records
 * the observer for later removal. Visibility always toggles between VISIBLE and GONE, never
 * INVISIBLE. Image ids pass through setOptionalResId, where 0 hides the view.
 */
package app.view

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.text.TextResource
import app.theme.ThemeUtils
import app.theme.getThemeResourceId
import app.util.ObserverBag
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** View helpers called statically. */
object ViewUtils {
    /** The height of the default display in pixels. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenHeight(windowManager: WindowManager): Int =
        DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }.heightPixels

    /**
     * A null flag hides the view, the same as false.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = view.visible(visible == true)

    @JvmStatic
    fun hide(view: View) = view.visible(false)

    /**
     * Does nothing when the view has no parent or its parent is not a ViewGroup.
     */
    @JvmStatic
    fun removeFromParent(view: View) = view.removeSelf()

    /**
     * A null text clears the content description.
     */
    @JvmStatic
    fun setContentDescriptionResource(view: View, text: TextResource?) {
        view.contentDescription = text?.resolve(view.context)
    }

    /** A theme attribute naming a drawable. */
    @JvmStatic
    fun setImageAttr(imageView: ImageView, attr: Int) =
        imageView.setImageResource(imageView.context.getThemeResourceId(attr))

    /**
     * A null id becomes 0, which hides the image view.
     */
    @JvmStatic
    fun setImage(imageView: ImageView, resId: Int?) = imageView.setOptionalResId(resId ?: 0)

    /** Visibility follows the Boolean LiveData (null hides). */
    @JvmStatic
    fun bind(view: View, data: LiveData<Boolean>, owner: LifecycleOwner, bag: ObserverBag?) =
        ThemeUtils.observe(data, owner, bag) { view.visible(it == true) }

    /**
     * Same as bind; kept as a second name for callers.
     */
    @JvmStatic
    fun bindVisibility(view: View, data: LiveData<Boolean>, owner: LifecycleOwner, bag: ObserverBag?) = bind(view, data, owner, bag)

    /**
     * A null value leaves the view fully opaque (alpha 1).
     */
    @JvmStatic
    fun bindAlpha(view: View, data: LiveData<Float>, owner: LifecycleOwner, bag: ObserverBag?) =
        ThemeUtils.observe(data, owner, bag) { view.alpha = it ?: 1f }

    /**
     * A null or 0 value hides the image, and a theme attribute id is resolved first.
     */
    @JvmStatic
    fun bindImageResource(imageView: ImageView, data: LiveData<Int>, owner: LifecycleOwner, bag: ObserverBag?) =
        ThemeUtils.observe(data, owner, bag) { imageView.setOptionalResId(it ?: 0) }

    /**
     * The LiveData must hold TextResource values or null, because any other value makes the cast
     * throw.
     */
    @JvmStatic
    fun bindContentDescription(view: View, data: LiveData<*>, owner: LifecycleOwner, bag: ObserverBag?) =
        ThemeUtils.observe(data, owner, bag) { setContentDescriptionResource(view, it as TextResource?) }

    /**
     * Writes each string to the view's content description, not its text; null clears it.
     */
    @JvmStatic
    fun bindAsync(view: TextView, data: LiveData<String>, owner: LifecycleOwner, bag: ObserverBag?) =
        ThemeUtils.observe(data, owner, bag) { view.contentDescription = it }
}

/** tryEmit always succeeds: a pending value is replaced by a newer one. */
fun <T> createStateFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

/**
 * False uses GONE, so the hidden view also gives up its layout space.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.removeSelf() {
    (parent as? ViewGroup)?.removeView(this)
}

/** 0 hides the image; a theme attribute is resolved to the drawable it names. */
fun ImageView.setOptionalResId(resId: Int) {
    // An id of type attr is looked up in the theme, e.g. an attribute that the theme leaves unset
    // gives 0. Any other non-zero id is used as it stands.
    val drawable = if (resId != 0 && resources.getResourceTypeName(resId) == "attr") context.getThemeResourceId(resId) else resId
    visible(drawable != 0)
    // When the id is 0 the view is hidden but its earlier image is left in place.
    if (drawable != 0) setImageResource(drawable)
}
