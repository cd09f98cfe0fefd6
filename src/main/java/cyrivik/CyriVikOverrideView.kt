/*
 * Renders one override entry as a single line of text beside a delete button. The layout is
 * inflated once at construction, and delete clicks go to whichever item is bound at the time of
 * the click.
 */
package cyrivik

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.databinding.ViewCyriVikOverrideBinding
import view.BaseViewModelView

class CyriVikOverrideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseViewModelView<OverrideItem>(context, attrs) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the root view is
     * added exactly once before the binding wraps it.
     */
    val binding: ViewCyriVikOverrideBinding =
        LayoutInflater.from(context).inflate(R.layout.view_feature_monitor_override, this, false).let { rootView ->
            addView(rootView)
            ViewCyriVikOverrideBinding.bind(rootView)
        }

    init {
        binding.deleteButton.setOnClickListener {
            // Before the first bind, viewModel is null and a click does nothing.
            viewModel?.onClick?.invoke()
        }
    }

    override fun onBind(viewModel: OverrideItem, lifecycleOwner: LifecycleOwner) {
        with(viewModel.featureGroup) {
            // For example, storeId 7, featureType "price" and featureGroup "promo" display as
            // "7:PRICE:promo".
            binding.text.text = "$storeId:${featureType.uppercase()}:${featureGroup}"
        }
    }

}
