/*
 * Glide bitmap transformation that fits the source, aspect ratio kept, centered in the output
 * minus padding, over a white fill, then tints the whole output with one ARGB color. transform
 * derives the render area, picks a target rectangle from the width/height ratio, shifts it by the
 * left and top padding and draws in that order. updateDiskCacheKey hashes a fixed id plus all
 * eight values, the same values the data class equality compares.
 */
package app.glide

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
import kotlin.math.min

/**
 * A custom image transform which will apply a color overlay and supply padding
 */
data class PaddedColorOverlayTransform(
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int,
    val a: Int,
    val r: Int,
    val g: Int,
    val b: Int
) : BitmapTransformation() {

    companion object {
        private val idBytes: ByteArray =
            "com.ixdabex.honeyandroid.glide.PaddedColorOverlayTransform".toByteArray(Charsets.UTF_8)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)

        // Eight Ints fill 32 bytes; paddings go left, right, top, bottom, unlike the constructor
        // order, and reordering them changes every key.
        val byteBuffer = ByteBuffer.allocate(8 * 8)
            .putInt(a)
            .putInt(r)
            .putInt(g)
            .putInt(b)
            .putInt(paddingLeft)
            .putInt(paddingRight)
            .putInt(paddingTop)
            .putInt(paddingBottom)
        // flip sets the limit to the 32 written bytes, so the digest skips the buffer's unused
        // tail.
        byteBuffer.flip()
        messageDigest.update(byteBuffer)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val result = pool.get(
            outWidth, outHeight, Bitmap.Config.ARGB_8888
        ) ?: Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Zero or negative when the paddings add up to the canvas size or more.
        val renderAreaWidth = canvas.width - (paddingLeft + paddingRight)
        val renderAreaHeight = canvas.height - (paddingTop + paddingBottom)
        // Integer halves: an odd width of 101 gives 50, so the full-span rectangles below cover
        // 100 px.
        val renderAreaCenterX = renderAreaWidth / 2;
        val renderAreaCenterY = renderAreaHeight / 2;

        val renderAreaCenter = Point(renderAreaCenterX, renderAreaCenterY)
        val ratio = toTransform.width.toFloat() / toTransform.height.toFloat()

        // A ratio within 0.0001 of 1 counts as square and gets a square of the shorter side. Area
        // 200x100 gives radius 50 and rect (50,0)-(150,100).
        val targetRect: RectF = if (abs(ratio - 1f) < 0.0001f) {
            // Square!
            val shortEdge = min(renderAreaHeight, renderAreaWidth)
            val finalDimen = floor((shortEdge * ratio).toDouble()).toInt()
            val radius = finalDimen / 2
            RectF(
                (renderAreaCenter.x - radius).toFloat(), (renderAreaCenter.y - radius).toFloat(),
                (renderAreaCenter.x + radius).toFloat(), (renderAreaCenter.y + radius).toFloat()
            )
        } else if (ratio < 1f) {
            // We have an exact fit on a height basis, so we'll go from there.
            val finalDimen = floor((renderAreaHeight * ratio).toDouble()).toInt()
            // Tall image: full render height, width of height times ratio. Area 200x100 with
            // source 50x100 (ratio 0.5) gives finalDimen 50, radius 25 and rect (75,0)-(125,100).
            val radius = finalDimen / 2
            RectF(
                (renderAreaCenter.x - radius).toFloat(), (renderAreaCenter.y - renderAreaCenterY).toFloat(),
                (renderAreaCenter.x + radius).toFloat(), (renderAreaCenter.y + renderAreaCenterY).toFloat()
            )
        } else {
            // We have an exact fit on a width basis, so we'll go from there
            val finalDimen = floor((renderAreaWidth * 1f / ratio).toDouble()).toInt()
            // Wide image: full render width, height of width divided by ratio. Area 200x200 with
            // source 100x50 (ratio 2) gives finalDimen 100, radius 50 and rect (0,50)-(200,150).
            val radius = finalDimen / 2
            RectF(
                (renderAreaCenter.x - renderAreaCenterX).toFloat(), (renderAreaCenter.y - radius).toFloat(),
                (renderAreaCenter.x + renderAreaCenterX).toFloat(), (renderAreaCenter.y + radius).toFloat()
            )
        }

        // Translate by our padding so that things line up properly
        val result2 = RectF(
            targetRect.left + paddingLeft,
            targetRect.top + paddingTop,
            targetRect.right + paddingLeft,
            targetRect.bottom + paddingTop
        )

        val outputRect = Rect(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ toTransform.width,
            /* bottom = */ toTransform.height
        )

        // Draw a white background first
        canvas.drawRGB(255, 255, 255)

        // Draw the image
        canvas.drawBitmap(toTransform, outputRect, result2, paint)

        // Draw our alpha overlay on top of that
        canvas.drawARGB(a, r, g, b)

        // The drawARGB overlay covers the whole canvas, padding included, not just result2.
        return result
    }
}
