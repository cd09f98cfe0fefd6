/*
 * Draws the source bitmap centered and scaled to fit one axis of an outWidth by outHeight
 * ARGB_8888 canvas, fills the rest with white, then tints everything with a faint grey. All
 * settings are companion constants, so instances draw identically, and the cache key, equals and
 * hashCode carry no per-instance state.
 */
package app.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.nio.ByteBuffer
import java.security.MessageDigest

import kotlin.math.abs
import kotlin.math.floor

/**
 * Transforms the bitmap by:
 * 1. Pads with white the bitmap if its dimensions are not equal;
 * 2. Overlay with a semitransparent color.
 */
class PaddedColorOverlayTransform : BitmapTransformation() {
    companion object {
        @JvmField
        val ID = "com.ixdabex.sharedui.glide.PaddedColorOverlayTransform".toByteArray(Charsets.UTF_8)

        /**
         * All paddings are zero, so width and height below are the full canvas size and dstRect
         * equals the bounding box.
         */
        private const val paddingLeft = 0
        private const val paddingTop = 0
        private const val paddingRight = 0
        private const val paddingBottom = 0

        /**
         * Overlay color on a 0 to 255 scale; alpha 8 gives a barely visible tint.
         */
        private const val alpha = 8
        private const val red = 80
        private const val green = 80
        private const val blue = 80
    }

    /**
     * Digests the ID, then the eight constants as ints in a 64-byte buffer, so changing any
     * constant changes the cache key.
     */
    override fun a(messageDigest: MessageDigest) {
        messageDigest.update(ID)
        messageDigest.update(ByteBuffer.allocate(64)
            .putInt(alpha)
            .putInt(red)
            .putInt(green)
            .putInt(blue)
            .putInt(paddingLeft)
            .putInt(paddingTop)
            .putInt(paddingRight)
            .putInt(paddingBottom)
            .array()
        )
    }

    override fun c(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Falls back to a fresh bitmap when the pool returns null, so result is non-null.
        val result = pool.e(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val dstRectContentBoundingBox: RectF
        run {
            val width = canvas.width - paddingLeft
            val height = canvas.height - paddingTop

            // Integer halves: an odd imageSize loses a pixel, since imageSize / 2 rounds down on
            // both sides of the center.
            val centerX = width / 2
            val centerY = height / 2
            val center = Point(centerX, centerY)
            val imageSize: Int
            val srcAspect = toTransform.width.toFloat() / toTransform.height
            when {
                // A square source, within 0.0001, fits the shorter side; a 300x200 canvas gives
                // imageSize 200 and rect 50,0,250,200.
                abs(srcAspect - 1f) < 0.0001f -> {
                    imageSize = floor(minOf(height, width) * srcAspect).toInt()

                    dstRectContentBoundingBox = RectF(
                        (center.x - imageSize / 2).toFloat(), // left
                        (center.y - imageSize / 2).toFloat(), // top
                        (center.x + imageSize / 2).toFloat(), // right
                        (center.y + imageSize / 2).toFloat() // bottom
                    )
                }

                // Portrait fills the full height: a 100x200 source on a 200x200 canvas gives
                // srcAspect 0.5, imageSize 100 and rect 50,0,150,200. If height times srcAspect
                // exceeds width, the rect overruns the canvas and is clipped.
                srcAspect < 1f -> {
                    imageSize = floor(height * srcAspect).toInt()

                    dstRectContentBoundingBox = RectF(
                        (center.x - imageSize / 2).toFloat(), // left
                        (center.y - centerY).toFloat(), // top
                        (center.x + imageSize / 2).toFloat(), // right
                        (center.y + centerY).toFloat() // bottom
                    )
                }

                else -> { // srcAspect rationally > 1f
                    // Landscape fills the full width: a 400x200 source on a 200x200 canvas gives
                    // imageSize 100 as the height and rect 0,50,200,150.
                    imageSize = floor(width * 1f / srcAspect).toInt()

                    dstRectContentBoundingBox = RectF(
                        (center.x - centerX).toFloat(), // left
                        (center.y - imageSize / 2).toFloat(), // top
                        (center.x + centerX).toFloat(), // right
                        (center.y + imageSize / 2).toFloat() // bottom
                    )
                }
            }
        }
            val dstRect = RectF(
                dstRectContentBoundingBox.left + paddingLeft,
                dstRectContentBoundingBox.top + paddingTop,
                dstRectContentBoundingBox.right + paddingRight,
                dstRectContentBoundingBox.bottom + paddingBottom
            )
            val srcRect = Rect(0, 0, toTransform.width, toTransform.height)
            // White goes first so areas outside dstRect end up white rather than holding earlier
            // pixels; the overlay goes last so it tints image and padding alike.
            canvas.drawRGB(255, 255, 255)
            canvas.drawBitmap(toTransform, srcRect, dstRect, paint)
            canvas.drawARGB(
                alpha,
                red,
                green,
                blue
            )

        return result
    }

    override fun equals(other: Any?) = other is PaddedColorOverlayTransform

    override fun hashCode() = -1313909765

    override fun toString() =
        "PaddedColorOverlayTransform(paddingLeft=$paddingLeft, paddingTop=$paddingTop, paddingRight=$paddingRight, " +
            "paddingBottom=$paddingBottom, a=$alpha, r=$red, g=$green, " +
            "b=$blue)"
}
