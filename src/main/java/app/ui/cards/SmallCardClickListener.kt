/*
 * Forwards a click on a small card to a SmallCardClick, passing the item fixed at construction and
 * ignoring which view was clicked.
 */
package app.ui.cards

import android.view.View
import listitems.SmallCardViewModel

fun interface SmallCardClick {
    fun onCardClick(item: SmallCardViewModel)
}

class SmallCardClickListener(val item: SmallCardViewModel, val clickImpl: SmallCardClick) : View.OnClickListener {
    override fun onClick(v: View?) = clickImpl.onCardClick(item)
}
