/*
 * A Glide transformation that copies the input bitmap into a pooled bitmap of the same size,
 * painting only a rounded rectangle inset by margin, with only the chosen corners rounded. equals,
 * hashCode and the disk cache key all use radius, margin and cornerType, so Glide caches results
 * separately for each distinct combination.
 */
package app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Rounds the corners that [cornerType] names by [radius], inside [margin]. */
class ImagePosition(
    context: Context,
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : BitmapTransformation() {

    /**
     * Flags in clockwise order from top-left; LEFT rounds both left corners.
     */
    enum class CornerType(val tl: Boolean, val tr: Boolean, val br: Boolean, val bl: Boolean) {
        NONE(false, false, false, false),
        LEFT(true, false, false, true),
        TOP_LEFT(true, false, false, false),
        TOP_RIGHT(false, true, false, false),
        BOTTOM_LEFT(false, false, false, true),
        BOTTOM_RIGHT(false, false, true, false)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the input's size; outWidth and outHeight are not used.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP with no matrix draws the image at its own coordinates, so the margin crops the
        // edges rather than shifting the image.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        fun c(on: Boolean) = if (on) r else 0f
        // addRoundRect wants x and y radii per corner, clockwise from top-left. With LEFT and
        // radius 8 this gives [8,8,0,0,0,0,8,8].
        val radii = floatArrayOf(
            c(cornerType.tl), c(cornerType.tl), c(cornerType.tr), c(cornerType.tr),
            c(cornerType.br), c(cornerType.br), c(cornerType.bl), c(cornerType.bl)
        )
        // Pixels outside this inset rectangle stay transparent in the ARGB output.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        Canvas(bitmap).drawPath(path, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean = other is ImagePosition &&
        other.radius == radius && other.margin == margin && other.cornerType == cornerType

    /**
     * With radius 8, margin 2 and TOP_LEFT (ordinal 2) this is ID.hashCode() + 80000 + 200 + 2;
     * equals still decides when two hashes collide.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The enum's name is part of the key, so renaming a constant invalidates cached images.
        messageDigest.update("$ID$radius$margin$cornerType".toByteArray(Key.CHARSET))
    }

    private companion object {
        const val ID = "app.glide.ImagePosition"
    }
}
