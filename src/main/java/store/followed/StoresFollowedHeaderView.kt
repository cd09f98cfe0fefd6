/*
 * Renders the followed-stores summary card. Binding runs the base bind first, then sends card
 * clicks to the item's callback and fills two icons: the first store goes on the right and the
 * second on the left. Each icon shows a circular bordered logo when its store exists, otherwise
 * its own fallback drawable.
 */
package store.followed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.CardItemBinding
import com.ixdabex.honeyandroid.R
import stores.followed.SimpleStoresFollowed
import ui.loadCircle

class StoresFollowedHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DataBindingView<CardItemBinding, StoresFollowedSummaryItem>(context, attrs, defStyleAttr) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override val binding: CardItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.stores_followed_header_view,
            this,
            true,
        )

    /**
     * With no stores, both icons fall back: the right one to the empty-store icon and the left one
     * to the dotted border. With one store, only the left icon falls back.
     */
    override fun bind(viewModel: StoresFollowedSummaryItem, lifecycleOwner: LifecycleOwner) {
        super.bind(viewModel, lifecycleOwner)

        // onClick is read when the click happens, so a null callback makes the click do nothing.
        binding.cardView.setOnClickListener { viewModel.onClick?.invoke() }

        loadStoreLogo(
            imageView = binding.rightIcon,
            store = viewModel.firstStore,
            fallbackIconId = R.drawable.ic_store_empty,
        )

        loadStoreLogo(
            imageView = binding.leftIcon,
            store = viewModel.secondStore,
            fallbackIconId = R.drawable.dotted_round_border,
        )
    }

    fun loadStoreLogo(
        imageView: ImageView,
        store: SimpleStoresFollowed?,
        @DrawableRes fallbackIconId: Int,
    ) {
        if (store != null) {
            // The border is 2f wide, and grey000 is resolved against the current theme.
            imageView.loadCircle(
                url = store.storeLogoUrl,
                name = store.storeName,
                borderWidth = 2f,
                borderColor = ResourcesCompat.getColor(
                    context.resources,
                    R.color.grey000,
                    context.theme,
                ),
            )
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, fallbackIconId))
        }
    }
}
