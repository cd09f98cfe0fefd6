/*
 * A Glide bitmap transformation that fits the source image, centred, into a white bitmap of the
 * requested size, then washes the whole result with a faint gray layer. The image keeps its aspect
 * ratio, and any area it leaves uncovered stays white as padding. The disk cache key is built from
 * a fixed name string and fixed numbers. equals and hashCode treat every instance as the same
 * transformation, so any two instances share cached results.
 */
package app.glide2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

internal class PaddedColorOverlayTransform : BitmapTransformation() {

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // The name bytes are fixed, so this part of the key is identical for every instance, matching
    // equals.
    messageDigest.update(bytesKey)

    // The first four ints match the alpha and RGB passed to drawARGB in transform.
    messageDigest.update(
            ByteBuffer.allocate(8 * 8)

                    // Overlay color
                    .putInt(8)
                    .putInt(80)
                    .putInt(80)
                    .putInt(80)

                    .putInt(0)
                    .putInt(0)
                    .putInt(0)
                    .putInt(0)
    )
  }

  override fun transform(
          pool: BitmapPool,
          toTransform: Bitmap,
          outWidth: Int,
          outHeight: Int
  ): Bitmap {
    // A pooled ARGB_8888 bitmap of the output size is reused when one is available; otherwise a
    // new one is allocated.
    val result = pool.get(
            outWidth,
            outHeight,
            Bitmap.Config.ARGB_8888
    ) ?: Bitmap.createBitmap(
            outWidth,
            outHeight,
            Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(result)
    val paint = Paint().apply {
      // Anti-aliasing smooths the edges when the source is scaled into dst.
      isAntiAlias = true
      shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    // Added to every edge of dst below; at 0 the image stays centred.
    val offset = 0f

    // Measure our bounds boundaries based on the canvas size.
    val bWidth = canvas.width
    val bHeight = canvas.height
    // bX is used as the half-width in the wide-image branch, so that image spans the full canvas
    // width.
    val bX = bWidth / 2
    val bY = bHeight / 2
    val bCenter = Point(bWidth / 2, bHeight / 2)

    // Define Dst based on final location of picture in relation to bounds.
    val imageRatio =
            (toTransform.width.toFloat() / toTransform.height.toFloat())
    // For a 300x200 canvas: a square source gives side min(300,200)=200 and RectF(50,0,250,200); a
    // 100x200 source (ratio 0.5) gives width min(100,300)=100 and height min(200,600)=200, so
    // RectF(100,0,200,200); a 400x100 source (ratio 4) gives height 75, dY 37, so
    // RectF(0,63,300,137). Halving with integer division drops one pixel from odd sizes.
    val dst = when {
      // Ratios within 0.0001 of 1 count as square, which absorbs float rounding from the division.
      abs(imageRatio - 1.0f) < 0.0001f -> {
        val newWidth =
                floor(min(bHeight, bWidth)
                        * imageRatio).toInt()
        val dX = newWidth / 2

        RectF(
                (bCenter.x - dX).toFloat(),
                (bCenter.y - dX).toFloat(),
                (bCenter.x + dX).toFloat(),
                (bCenter.y + dX).toFloat()
        )
      }
      imageRatio < 1.0f -> {
        val newWidth = floor(min(bHeight * imageRatio, bWidth.toFloat())).toInt()
        val newHeight = min(bHeight, floor(bWidth / imageRatio).toInt())
        val dX = newWidth / 2
        val dY = newHeight / 2

        RectF(
                (bCenter.x - dX).toFloat(),
                (bCenter.y - dY).toFloat(),
                (bCenter.x + dX).toFloat(),
                (bCenter.y + dY).toFloat()
        )
      }
      else -> {
        val newHeight = floor(bWidth * 1.0f / imageRatio).toInt()
        val dY = newHeight / 2

        RectF(
                (bCenter.x - bX).toFloat(),
                (bCenter.y - dY).toFloat(),
                (bCenter.x + bX).toFloat(),
                (bCenter.y + dY).toFloat()
        )
      }
    }

    // Offset dst.
    val offsetDst = RectF(
            dst.left + offset,
            dst.top + offset,
            dst.right + offset,
            dst.bottom + offset
    )

    // The whole source bitmap is drawn, with no cropping.
    val src = Rect(0, 0,
            toTransform.width, toTransform.height
    )

    // The white fill goes first so the margins around dst end up white. The overlay goes last, so
    // it tints both the image and the margins; alpha 8 of 255 keeps it faint.
    canvas.drawRGB(255, 255, 255)
    canvas.drawBitmap(toTransform, src, offsetDst, paint)
    canvas.drawARGB(8, 80, 80, 80)

    return result
  }

  /**
   * Every instance is equal to every other, so the fixed hash below stays consistent with equals.
   */
  override fun equals(other: Any?): Boolean {
    return other is PaddedColorOverlayTransform
  }

  override fun hashCode(): Int {
    return 8881494
  }

  private companion object {
    /**
     * Encoded once in the companion object and shared by all instances.
     */
    val bytesKey =
            "com.ixdabex.honeyandroid.glide.PaddedColorOverlayTransform".toByteArray(charset = Charsets.UTF_8)
  }
}
