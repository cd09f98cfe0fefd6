/*
 * Converts between dp and pixels, reads colours and dimensions from theme attributes, and loads
 * font resources. The context-free conversions use display metrics read once from the system
 * resources. The context overloads use that context's own metrics. Several methods are aliases
 * that return exactly what another method here returns.
 */
package app.format

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object DensityUtils {

    /**
     * Read once from the system resources when the object is first used, so the context-free
     * conversions ignore any per-context display metrics.
     */
    @JvmField
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Int) = (dp * metrics.density).toInt()

    @JvmStatic
    fun dpToPx(dp: Float) = (dp * metrics.density).toInt()

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun toPx(dp: Float, context: Context): Float = dpToPx(dp, context)

    @JvmStatic
    fun toPixels(dp: Float, context: Context): Float = dpToPx(dp, context)

    /**
     * Inverse of the context overload: 42px at density 2.625 gives 16dp.
     */
    @JvmStatic
    fun pxToDp(px: Float, context: Context): Float = px / context.resources.displayMetrics.density

    /** The theme attribute's colour, 0 when the theme does not set it. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // A reference to a colour resource is looked up through getColor; otherwise the resolved
        // data holds the colour value itself.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int = resolveColor(context, attr)

    /** The theme attribute's dimension as written (8dp gives 8), 0 when the theme does not set it. */
    @JvmStatic
    fun resolveDimension(context: Context, attr: Int): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0f
        return TypedValue.complexToFloat(value.data)
    }

    /** The theme attribute's dimension in whole pixels, 0 when the theme does not set it. */
    @JvmStatic
    fun resolveDimensionPixelSize(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // Converts with the context's metrics and rounds to whole pixels, giving at least 1px for
        // a small nonzero size.
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }

    /**
     * This and getDimenFromAttr return exactly what resolveDimension returns.
     */
    @JvmStatic
    fun resolveDimensionAttr(context: Context, attr: Int): Float = resolveDimension(context, attr)

    @JvmStatic
    fun getDimenFromAttr(context: Context, attr: Int): Float = resolveDimension(context, attr)

    /**
     * loadTypeface below returns the same result as this.
     */
    @JvmStatic
    fun resolveFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    @JvmStatic
    fun loadTypeface(context: Context, fontRes: Int): Typeface? = resolveFont(context, fontRes)
}
