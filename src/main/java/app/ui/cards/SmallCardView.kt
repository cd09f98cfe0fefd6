/*
 * A list-row card showing a logo, two titles and a description, and handling taps. Its lazy
 * binding is created on the first bind. It inflates the card layout and adds it as a child. It
 * then checks six child views in a fixed order, keeps five of them in the binding, and throws
 * naming the first missing one. bind casts the item to its view model, loads the logo through
 * loadInitials (imported as loadLogo) using the URL and title, and sets each text through
 * setTextOrHide. Each bind attaches a new click listener to the card.
 */
package app.ui.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.bindings.SmallCardBinding
import ui.loadInitials as loadLogo
import app.ui.text.setTextOrHide
import listitems.SmallCardViewModel
import androidx.viewbinding.ViewBindings.findChildViewById
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiCardView

class SmallCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableView<Any> {


    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated unattached so that addView on the next line is the only place it
        // is added.
        val v = inflater.inflate(R.layout.honey_cbs_small_card_view, this, false)
        this.addView(v)

        // Holds the id looked up last, so a missing view can be named in the error
        var id = R.id.smallCardDescription
        // Each lookup sets id before it runs. If the logo is missing, for example, the exception
        // names smallCardLogo.
        val description = findChildViewById<TextView>(v, id)
        if (description != null) {
            id = R.id.smallCardLogo
            val logo = findChildViewById<ImageView>(v, id)
            if (logo != null) {
                id = R.id.smallCardTitle
                val title = findChildViewById<TextView>(v, id)
                if (title != null) {
                    id = R.id.smallCardTitleBig
                    val titleBig = findChildViewById<TextView>(v, id)
                    if (titleBig != null) {
                        id = R.id.smallCardView
                        val card = findChildViewById<UiCardView>(v, id)
                        if (card != null) {
                            id = R.id.smallCardWrapper
                            // The wrapper only has to exist. It is checked but not kept in the
                            // binding.
                            if (findChildViewById<ConstraintLayout>(v, id) != null) {
                                // This cast throws ClassCastException unless the layout root is a
                                // FrameLayout.
                                v as FrameLayout
                                return@lazy SmallCardBinding(
                                    title = title,
                                    titleBig = titleBig,
                                    description = description,
                                    logo = logo,
                                    card = card,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onRecycled() {

    }

    override fun bind(item: Any, lifecycleOwner: LifecycleOwner) {
        // Any item that is not a SmallCardViewModel throws ClassCastException here.
        val vm = item as SmallCardViewModel

        binding.apply {

            // The title is passed along with the URL, so the logo loader has both values to work
            // with.
            logo.loadLogo(vm.logoUrl, vm.title)
            title.setTextOrHide(vm.title)
            titleBig.setTextOrHide(vm.titleBig)

            description.setTextOrHide(vm.description)

            // The view model fills both the item role and the click-handling role. Setting the
            // listener again on rebind replaces the earlier one.
            card.setOnClickListener(SmallCardClickListener(item = vm, clickImpl = vm))
        }
    }


}
