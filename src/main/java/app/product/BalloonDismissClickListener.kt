/*
 * Click handler that dismisses the given Balloon, whichever view was clicked.
 */
package app.product

import android.view.View
import com.skydoves.balloon.Balloon

class BalloonDismissClickListener(private val balloon: Balloon) : (View) -> Unit {
    override fun invoke(view: View) {
        balloon.dismiss()
    }
}
