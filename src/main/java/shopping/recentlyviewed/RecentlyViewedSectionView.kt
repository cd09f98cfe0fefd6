package shopping.recentlyviewed

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClassDelegate
import app.adapter.DataBindingView
import app.adapter.DelegateAdapter
import app.databinding.RecyclerOnlyBinding
import app.recentlyviewed.RecentlyViewedItem
import app.recentlyviewed.RecentlyViewedItemView
import droplist.ItemSpacingDecoration
import kotlinx.coroutines.Job

/**
 * A view that displays a list of recently viewed products.
 */
class RecentlyViewedSectionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : DataBindingView<RecyclerOnlyBinding, RecentlyViewedSectionViewModel>(context, attrs, defStyleAttr) {

	override val binding: RecyclerOnlyBinding =
		RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)

	private var collectJob: Job? = null


	init {
		binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		// 4dp converted to pixels for the current density and truncated by toInt. For example, at
		// density 2.0 the gap is 8px.
		binding.recyclerView.addItemDecoration(ItemSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()))
	}

	/**
	 * Binds the view model to the view.
	 *
	 * @param viewModel The view model to bind.
	 * @param lifecycleOwner The lifecycle owner to bind to.
	 */
	override fun onBind(viewModel: RecentlyViewedSectionViewModel, lifecycleOwner: LifecycleOwner) {
		// A new adapter on each bind, so its delegate uses the current lifecycleOwner.
		val adapter = DelegateAdapter(listOf(ClassDelegate(RecentlyViewedItem::class.java, RecentlyViewedItemView::class.java, lifecycleOwner)))
		binding.recyclerView.adapter = adapter

		// Without this, a rebind would leave the old job still submitting lists to a replaced
		// adapter.
		collectJob?.cancel()  // Cancel any existing collection job

		// Collection pauses while the owner is below STARTED and ends when its lifecycleScope is
		// cancelled.
		collectJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
			viewModel.items.collect {
				adapter.submitItems(it)
			}
		}
	}
}
