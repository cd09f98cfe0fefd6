/*
 * Click callback that dismisses the held balloon, ignoring which view was passed.
 */
package app.coupons.progressive

import android.view.View
import com.skydoves.balloon.Balloon

class DismissBalloonListener(val balloon: Balloon) : (View) -> Unit {
    override fun invoke(view: View) {
        balloon.dismiss()
    }
}
