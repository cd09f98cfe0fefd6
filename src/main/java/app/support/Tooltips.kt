package app.support

import android.content.Context
import com.skydoves.balloon.Balloon

/** Tooltip balloons the result screens point at their controls. */
object Tooltips {
    @JvmStatic
    fun createBalloon(context: Context, text: String): Balloon = Balloon.Builder(context).setText(text).build()
}
