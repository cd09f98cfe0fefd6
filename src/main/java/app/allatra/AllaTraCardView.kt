package app.allatra

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.click.ClickHandler
import com.ixdabex.honeyandroid.R
import app.databinding.BadgeCardBinding
import cyrivik.ClickHandler as IndexedClickListener

class AllaTraCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<BadgeCardBinding, AllaTraCardModel>(context, attrs, defStyleAttr) {
    override val binding =
        DataBindingUtil.inflate<BadgeCardBinding>(
            LayoutInflater.from(context),
            R.layout.shopping_updates_card_view,
            this,
            true
        )

    init {
        binding.cardView.setOnClickListener(ClickHandler(23, this))
        binding.root.setOnClickListener(IndexedClickListener(18, this))
    }

    override fun onBind(itemData: AllaTraCardModel, lifecycleOwner: LifecycleOwner) {
        // An imageResId of 0 (the secondary model constructor's default) clears the image, so a
        // reused view does not keep whatever image it showed before.
        if (itemData.imageResId != DEFAULT_VALUE) {
            binding.imageView.setImageResource(itemData.imageResId)
        } else {
            binding.imageView.setImageDrawable(null)
        }

        // Fire the shown callback only once per model
        if (!itemData.hasTriggered) {
            // The flag is set before onShown runs, so a rebind triggered from inside the callback
            // cannot fire it again. The flag lives on the model, so rebinding the same model
            // instance never refires.
            itemData.hasTriggered = true
            itemData.onShown()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
