package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.paypal.uicomponents.UiButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.text.TextResource
import app.util.ObserverBag

/** Binds views to LiveData while the owner lives; a bag, when given, keeps each observer for removal. */
object ViewBinders {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindVisibility(view: View, data: LiveData<Boolean>, owner: LifecycleOwner, bag: ObserverBag?) =
        observe(data, owner, bag) { setVisible(view, it == true) }

    fun bindEnabled(view: View, data: LiveData<Boolean>, owner: LifecycleOwner, bag: ObserverBag?) =
        observe(data, owner, bag) { view.isEnabled = it == true }

    /** A TextResource is resolved against the view's context; other values show as their string. */
    fun bindText(view: TextView, data: LiveData<*>, owner: LifecycleOwner, bag: ObserverBag?) =
        observe(data, owner, bag) { view.text = (it as? TextResource)?.resolve(view.context) ?: it?.toString() }

    private fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, bag: ObserverBag?, onChanged: (T) -> Unit) {
        val observer = Observer<T> { onChanged(it) }
        data.observe(owner, observer)
        bag?.addRemoval(data, observer)
    }
}

fun View.bindVisibility(data: LiveData<Boolean>, owner: LifecycleOwner, bag: ObserverBag?) =
    ViewBinders.bindVisibility(this, data, owner, bag)

fun TextView.bindText(data: LiveData<*>, owner: LifecycleOwner, bag: ObserverBag?) =
    ViewBinders.bindText(this, data, owner, bag)

/** Shows the drawable a theme attribute points at; nothing when the theme does not set it. */
fun ImageView.bindImage(attrs: LiveData<Int>, owner: LifecycleOwner, bag: ObserverBag?) {
    val observer = Observer<Int> {
        val res = theme.ThemeUtils.resolveInt(context, it)
        if (res != 0) setImageResource(res) else setImageDrawable(null)
    }
    attrs.observe(owner, observer)
    bag?.addRemoval(attrs, observer)
}

fun UiButton.setButtonText(text: TextResource) = setButtonText(text.resolve(context))
