/*
 * Picks an avatar's colour pair by hashing the key into a fixed palette, styles one shared builder
 * with that text colour and an optional font, and builds a ColorGroups labelled with the key's
 * first character. Since avatarBuilder is one object mutated on each call, a call whose font fails
 * to load keeps the typeface set by an earlier call.
 */
package app.ui.avatar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import app.drawable.ColorGroups
import com.ixdabex.honeyandroid.R
import kotlin.math.abs

object InitialsAvatarFactory {
    data class ColorObject(@ColorInt val bgColor: Int, @ColorInt val txtColor: Int)
    fun buildAvatar(context : Context, key: String): ColorGroups {
        val cObj : ColorObject = run it@{
            // The remainder is taken before abs, so it lies in -5..5 and never overflows abs; a
            // hash of -7 gives -1, then index 1.
            val index = abs(key.hashCode() % colors.size)
            return@it colors[index]
        }
        val avatarFont : Typeface? = ResourcesCompat.getFont( context, R.font.suisse_medium )

        avatarBuilder.apply {
            bold = true
            textColor = cObj.txtColor
            avatarFont?. let { typeface = it }
        }

        /**
         * A blank key such as "  " gets an empty label instead of its leading space.
         */
        return avatarBuilder.build(
            cObj.bgColor,
            if( key.isBlank() ) "" else key.first().toString()
        )
    }

    val avatarBuilder = ColorGroups.Builder()
    val colors = listOf(
        ColorObject( Color.parseColor("#FFCFCF"), Color.parseColor("#48742626")),
        ColorObject( Color.parseColor("#FFD8C4"), Color.parseColor("#48742626")),
        ColorObject( Color.parseColor("#FFF4DC"), Color.parseColor("#48A27619")),
        ColorObject( Color.parseColor("#CAD5FD"), Color.parseColor("#481C3073")),
        ColorObject( Color.parseColor("#DACCF8"), Color.parseColor("#48382169")),
        ColorObject( Color.parseColor("#C8E9EB"), Color.parseColor("#48195154"))
    )
}
