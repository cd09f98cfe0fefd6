/*
 * A list-row view for a section header. The first bind triggers the lazy binding, which inflates
 * the layout, adds it as a child, and requires both text views to be present. bind then casts the
 * item to its view model and sets the title and subtitle through setTextOrHide.
 */
package app.ui.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.bindings.SectionHeaderBinding
import app.ui.text.setTextOrHide
import listitems.SectionHeaderViewModel
import androidx.viewbinding.ViewBindings.findChildViewById
import com.ixdabex.honeyandroid.R

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableView<Any> {


    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and is then added explicitly on the next line.
        val v = inflater.inflate(R.layout.honey_cbs_section_header_view, this, false)
        this.addView(v)

        // Holds the id looked up last, so a missing view can be named in the error
        var id = R.id.section_header_subtitle
        // The views are looked up one after another. The first one missing stops the chain, and id
        // is left naming it for the exception.
        val subtitle = findChildViewById<TextView>(v, id)
        if (subtitle != null) {
            id = R.id.section_header_title
            val title = findChildViewById<TextView>(v, id)
            if (title != null) {
                // The cast fails with ClassCastException if the layout root is not a
                // ConstraintLayout.
                v as ConstraintLayout
                return@lazy SectionHeaderBinding(
                    subtitle = subtitle,
                    title = title
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onRecycled() {

    }

    override fun bind(item: Any, lifecycleOwner: LifecycleOwner) {
        // Any item that is not a SectionHeaderViewModel throws ClassCastException here.
        val viewModel = item as SectionHeaderViewModel

        binding.apply {
            title.setTextOrHide(viewModel.title)

            subtitle.setTextOrHide(viewModel.subtitle)
        }
    }
}
