/*
 * Extension functions that load a URL into an ImageView through Glide, each with its own crop,
 * corner, overlay and placeholder choice. Four of them return at once on a null or empty URL and
 * leave the view unchanged. loadAvatar, loadPlaceholder, loadInitials and loadCircle show an
 * initials drawable instead, and loadWithCorners shows a level-list background. loadCircle loads a
 * raw bitmap and draws the bordered circle itself before wrapping it in a circular drawable.
 */
package ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.glide.ImagePosition
import app.glide.PaddedColorOverlayTransform
import app.ui.avatar.InitialsAvatarFactory
import app.ui.drawable.InitialsDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority.HIGH
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.ixdabex.honeyandroid.R
import kotlin.math.abs
import kotlin.math.min
import util.dpToPx

/**
 * No transform is applied; a grey colour shows while the request is pending and the result
 * cross-fades in.
 */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) return

    Glide.with(context)
        .load(url)
        .placeholder(R.color.grey200)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadAvatar(url: String?, name: String?) {
    val init = name.orEmpty()
    val colors = InitialsAvatarFactory.colors
    // Taking abs after the remainder keeps the index within 0 until size, because the remainder is
    // always smaller than size in magnitude. For example, hashCode -7 with 5 colours gives -2,
    // then index 2. An empty name hashes to 0, which gives index 0.
    val colorGroup = colors[abs(init.hashCode() % colors.size)]
    val typeface = ResourcesCompat.getFont(context, R.font.suisse_medium)

    // The factory's builder is configured in place through apply and then handed to
    // InitialsDrawable.
    val rippleDrawable = InitialsDrawable(InitialsAvatarFactory.avatarBuilder.apply {
        initialsEnabled = true

        textColor = colorGroup.txtColor
        typeface?.let {
            this.typeface = it
        }

        // The eight values are an x and y radius for each of the four corners, all 12dp. Null
        // inset and inner radii give a filled shape.
        shape = RoundRectShape(
            floatArrayOf(
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat(),
                12.dpToPx.toFloat()
            ), null, null
        )

        bgColor = colorGroup.bgColor
        // This uses the first character of the untrimmed name. A blank name gives empty text.
        text = if (!init.isBlank()) init.first().toString() else ""
    })

    if (url.isNullOrEmpty()) {
        setImageDrawable(rippleDrawable)
        return
    }

    // CenterInside runs before RoundedCorners with the same 12dp radius as the initials
    // placeholder, so the loaded image and the placeholder share a corner shape.
    val request = Glide.with(context)
        .load(url)
        .transform(CenterInside(), RoundedCorners(12.dpToPx))
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(rippleDrawable)
        .priority(HIGH)

    request.into(this)

}

/**
 * CenterCrop fills the view and cuts off overflow, unlike loadCenteredImage, which fits the whole
 * image inside.
 */
fun ImageView.loadThumbnail(url: String?) {
    if (url.isNullOrEmpty()) return

    Glide.with(context)
        .load(url)
        .transform(CenterCrop())
        .placeholder(R.color.grey200)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadCenteredImage(url: String?) {
    if (url.isNullOrEmpty()) return

    Glide.with(context)
        .load(url)
        .transform(CenterInside())
        .placeholder(R.color.grey200)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadWithCorners(
    url: String?,
    cornerType: ImagePosition.CornerType
) {
    // With no URL, the background resource is shown and the corner type picks its level. Any
    // corner type not listed, and NONE, fall back to level 0.
    if (url.isNullOrEmpty()) {
        this.setImageResource(R.drawable.droplist_collections_item_bg)
        when (cornerType) {
            ImagePosition.CornerType.NONE -> this.setImageLevel(0)
            ImagePosition.CornerType.LEFT -> this.setImageLevel(1)
            ImagePosition.CornerType.TOP_LEFT -> this.setImageLevel(2)
            ImagePosition.CornerType.TOP_RIGHT -> this.setImageLevel(3)
            ImagePosition.CornerType.BOTTOM_LEFT -> this.setImageLevel(4)
            ImagePosition.CornerType.BOTTOM_RIGHT -> this.setImageLevel(5)
            else -> this.setImageLevel(0)
        }
        return
    }

    // The radius comes from a dimension resource; the margin is zero.
    val radius = context.resources.getDimensionPixelSize(R.dimen.droplist_collections_item_radius)
    val margin = 0.dpToPx

    Glide.with(context)
        .load(url)
        .transform(
            CenterInside(),
            PaddedColorOverlayTransform(0.dpToPx, 0.dpToPx, 0.dpToPx, 0.dpToPx, 8, 41, 41, 41),
            ImagePosition(
                context = context,
                radius = radius,
                margin = margin,
                cornerType = cornerType
            )
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .priority(HIGH)
        .into(this)
}

fun ImageView.loadInsetImage(url: String?) {
    if (url.isNullOrEmpty()) return

    Glide.with(context)
        .load(url)
        .transform(
            CenterInside(),
            PaddedColorOverlayTransform(18.dpToPx, 28.dpToPx, 18.dpToPx, 8.dpToPx, 8, 41, 41, 41)
        )
        .placeholder(R.color.grey200)
        .transition(DrawableTransitionOptions.withCrossFade())
        .priority(HIGH)
        .into(this)
}

fun ImageView.loadPlaceholder(url: String?) {
    // Built with an empty name, the same drawable serves as the final image when there is no URL
    // and as the Glide placeholder otherwise.
    val rippleDrawable = InitialsAvatarFactory.buildAvatar(context, "")
    if (url.isNullOrEmpty()) {
        setImageDrawable(rippleDrawable)
        return
    }

    Glide.with(context)
        .load(url)
        .transform(
            CenterCrop(),
            RoundedCorners(3.dpToPx)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(rippleDrawable)
        .priority(HIGH)
        .into(this)
}

fun ImageView.loadInitials(url: String?, name: String?) {
    val init = name.orEmpty()
    val rippleDrawable = InitialsAvatarFactory.buildAvatar(context, init)
    if (url.isNullOrEmpty()) {
        setImageDrawable(rippleDrawable)
        return
    }

    // Glide applies transforms in the given order, so the overlay is added first and CircleCrop
    // then cuts it along with the image.
    Glide.with(context)
        .load(url)
        .transform(
            PaddedColorOverlayTransform(0, 0, 0, 0, 8, 80, 80, 80),
            CircleCrop()
        )
        .placeholder(rippleDrawable)
        .transition(DrawableTransitionOptions.withCrossFade())
        .priority(HIGH)
        .into(this)
}

fun ImageView.loadCircle(
    url: String?,
    name: String?,
    borderWidth: Float,
    borderColor: Int
) {
    val init = name.orEmpty()
    val rippleDrawable = InitialsAvatarFactory.buildAvatar(context, init)
    if (url.isNullOrEmpty()) {
        setImageDrawable(rippleDrawable)
        return
    }

    // asBitmap makes the target receive a Bitmap, which setResource below draws on directly.
    val requestBuilder = Glide.with(context)
        .asBitmap()
        .load(url)
        .transform(PaddedColorOverlayTransform(0, 0, 0, 0, 8, 80, 80, 80))
        .placeholder(rippleDrawable)
        .priority(HIGH)

    val target = object : BitmapImageViewTarget(this@loadCircle) {
        override fun setResource(resource: Bitmap?) {

            val circularBitmapDrawable = resource?.let {
                // If borderWidth is zero or negative, no border is drawn and the loaded bitmap is
                // used as is.
                val bitmap = it.takeIf { borderWidth > 0 }?.run {
                    // Worked example: a 100x80 bitmap with border 4 gives an extra 8, so output is
                    // 108x88. The centre is (50,40) and the radius is 40. The circle centre
                    // becomes (54,44), which matches the bitmap drawn at offset (4,4).
                    val allDoubleBorderWidth = (2f * borderWidth).toInt()
                    val centerX = (width / 2)
                    val centerY = (height / 2)
                    val radius = min(centerX, centerY).toFloat()
                    val output = Bitmap.createBitmap(
                        width + allDoubleBorderWidth,
                        height + allDoubleBorderWidth,
                        Bitmap.Config.ARGB_8888
                    )

                    val circleCenterX = (centerX + borderWidth).toFloat()
                    val circleCenterY = (centerY + borderWidth).toFloat()
                    val stroke = Paint()
                    val canvas = Canvas(output)

                    // The canvas is cleared to transparent and then a filled circle is drawn.
                    // SRC_IN then keeps bitmap pixels only where that circle is opaque.
                    canvas.drawARGB(0, 0, 0, 0)
                    stroke.isAntiAlias = true
                    stroke.style = Paint.Style.FILL
                    canvas.drawCircle(circleCenterX, circleCenterY, radius, stroke)
                    stroke.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                    canvas.drawBitmap(
                        this,
                        borderWidth.toFloat(),
                        borderWidth.toFloat(),
                        stroke
                    )
                    // The xfermode is reset first; otherwise the border strokes would also be
                    // limited to already-drawn pixels.
                    stroke.setXfermode(null)
                    stroke.style = Paint.Style.STROKE
                    stroke.color = borderColor
                    stroke.strokeWidth = borderWidth
                    // The coloured ring is centred on the circle's edge, and a white ring of the
                    // same width is drawn one border width inside it.
                    canvas.drawCircle(circleCenterX, circleCenterY, radius, stroke)

                    canvas.drawCircle(
                        circleCenterX,
                        circleCenterY,
                        radius - borderWidth,
                        stroke.apply {
                            color = Color.WHITE
                            strokeWidth = borderWidth
                            style = Paint.Style.STROKE
                        })
                    output
                } ?: it
                // The circular flag clips to a circle again whether or not a border was drawn. A
                // null resource yields a null drawable, which clears the image.
                RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                    isCircular = true
                }
            }
            setImageDrawable(circularBitmapDrawable)
        }
    }.also {
        requestBuilder.into(it)
    }
}
