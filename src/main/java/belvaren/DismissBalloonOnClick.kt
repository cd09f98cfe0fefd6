/*
 * A click handler, usable as (View) -> Unit, that dismisses the held balloon whichever view is
 * clicked.
 */
package belvaren

import android.view.View
import com.skydoves.balloon.Balloon

internal class DismissBalloonOnClick(val balloon: Balloon) : (View) -> Unit {
    override fun invoke(view: View) {
        balloon.dismiss()
    }
}
