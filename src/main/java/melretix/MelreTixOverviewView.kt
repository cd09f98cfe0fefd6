/*
 * Custom frame layout that inflates the store deals overview layout and sets its gold rewards
 * label through a RewardIconSelector fetched from Koin. bind then hands a MelreTixItem and a
 * lifecycle owner to the generated binding.
 */
package melretix

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.ReviewTextBinding
import app.reward.ui.RewardIconSelector
import app.ui2.SwitchClickListener
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext

class MelreTixOverviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    BindableView<MelreTixItem> {

  // Looks the provider up in the global Koin application on every access
  private val legalResourceLazy: Lazy<Any> = object : Lazy<Any> {
    override val value: Any
      get() {
        // Throws IllegalStateException when Koin has not been started, so building this view
        // without a started Koin application fails in init.
        val application = GlobalContext.getKoinApplicationOrNull()
            ?: error("KoinApplication has not been started")
        return application.koin.get(RewardIconSelector::class, null, null)
      }

    override fun isInitialized() = false
  }

  val binding: ReviewTextBinding = DataBindingUtil.inflate<ReviewTextBinding>(
          LayoutInflater.from(context), R.layout.store_deals_overview_view,
          this, true
  )

  /**
   * Runs after binding and legalResourceLazy are initialized because both are declared above it.
   * legalResourceProvider is declared below, but it is a getter-only property with no backing
   * field, so it can be read here.
   */
  init {
    layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    )

    binding.infoButton.setOnClickListener(SwitchClickListener(12, this))

    binding.goldRewardsText.setText(legalResourceProvider.pickByRegion(
        R.string.honey_gold,
        R.string.paypal_legal_gold_rewards
    ))
  }

  private val legalResourceProvider: RewardIconSelector
    get() = legalResourceLazy.value as RewardIconSelector

  override fun onRecycled() {

  }

  override fun bind(viewModel: MelreTixItem, lifecycleOwner: LifecycleOwner) {
    binding.setReview(viewModel)
    // A lifecycle owner is needed for LiveData used in the layout's binding expressions to update
    // the views.
    binding.lifecycleOwner = lifecycleOwner
  }
}
