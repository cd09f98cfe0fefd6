/*
 * Shows categories in a RecyclerView with a leading shop-all row, built from fragment arguments
 * that onCreateView reads before onViewCreated builds the adapter. onAttach picks a listener and
 * holds it weakly. Clicks, the title, the back-button state and the category list are forwarded to
 * that listener. onStart re-sends the title and back-button state each time the fragment starts.
 */
package app.shopbycategory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.RecyclerViewBinding as ShopByCategoryNavFragmentBinding
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.EventCategory
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import java.lang.ref.WeakReference

/**
 * Fragment that lists sub-categories for a given category.
 */
class ShopByCategoryNavFragment : Fragment() {

  /**
   * Each call goes through the weak reference, so it is dropped when no host implements this or
   * the host has been collected.
   */
  interface Listener {

    fun onCategoryClicked(eventCategory: EventCategory, storeCategoryItem: StoreCategoryItem)
    fun onTitleChanged(newTitle: String)
    fun onBackButtonChanged(backButtonVisible: Boolean)
    fun onCategoriesChanged(categories: List<StoreCategoryItem>?)
    fun onShowAllClicked()
  }

  private var listenerRef: WeakReference<Listener>? = null
  private lateinit var binding: ShopByCategoryNavFragmentBinding
  val createdAtMillis = System.currentTimeMillis()

  private var categories: List<StoreCategoryItem>? = null
  private var showBackButton = false
  private var title = ""

  override fun onStart() {
    super.onStart()
    listenerRef?.get()?.onTitleChanged(title)
    listenerRef?.get()?.onBackButtonChanged(showBackButton)
    binding.shopByCategoryNavRecyclerView.adapter?.notifyDataSetChanged()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding.shopByCategoryNavRecyclerView) {
      // Uses the fragment's context, which may be null
      val allItemsText = when {
        // With a back button the shop-all label is used, otherwise the shop-all-items label. A
        // null context leaves the label null, and the adapter then keeps its layout's default
        // text.
        showBackButton -> this@ShopByCategoryNavFragment.context?.getString(R.string.shop_by_category_store_front_shop_all_button)
        else -> this@ShopByCategoryNavFragment.context?.getString(R.string.shop_by_category_store_front_shop_all_items_button)
      }

      adapter =
        StoreCategoryAdapter(
          categories ?: listOf(),
          allItemsText,
          { eventCategory, storeCategoryItem ->
            listenerRef?.get()?.onCategoryClicked(eventCategory, storeCategoryItem)
          },
          { listenerRef?.get()?.onShowAllClicked() })
      addItemDecoration(
        DividerItemDecoration(
          context,
          DividerItemDecoration.VERTICAL
        ).apply {
          ContextCompat.getDrawable(context, R.drawable.divider)
            ?.let { setDrawable(it) } }
      )
      itemAnimator = DefaultItemAnimator()
    }

    // The list is reported after the adapter is set. onCreateView has already defaulted categories
    // to an empty list.
    listenerRef?.get()?.onCategoriesChanged(categories)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val hostContext = this.context
    listenerRef = when {
      // The parent fragment wins over the host context when both implement Listener. With neither,
      // every callback is a no-op.
      parentFragment is Listener -> WeakReference(parentFragment as Listener)
      hostContext is Listener -> WeakReference(hostContext)
      else -> null
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = ShopByCategoryNavFragmentBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner

    // Each parcelable is cast to StoreCategoryItem, so any other type throws ClassCastException. A
    // missing array yields an empty list.
    categories = arguments?.getParcelableArray("categories_list")?.map { it as StoreCategoryItem }?.toList() ?: listOf()
    showBackButton = arguments?.getBoolean("show_back_button") ?: false
    title = arguments?.getString("title") ?: ""
    return binding.root
  }

}
