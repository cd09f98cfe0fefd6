/*
 * Shows a list of countries in a RecyclerView. The view model is looked up lazily through Koin,
 * and the current country is read from local preferences once the fragment is created. Each
 * emission of the view model's countries LiveData is handed to a delegate adapter, which renders
 * CountryItem entries with CountryItemView.
 */
package com.ixdabex.honeyandroid.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.repository.LocalUserPreferencesRepository.Country
import app.databinding.CarouselListBinding
import app.ui.country.CountrySettingsViewModel
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter as DiffAdapter
import country.selector.CountryItem
import country.selector.CountryItemView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CountrySettingsFragment : BaseActionBarFragment() {
  lateinit var binding: CarouselListBinding

  /**
   * The view model is looked up only on first use, which here is onCreate, not at construction.
   * NONE drops synchronization, so it assumes access from a single thread.
   */
  val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<CountrySettingsViewModel>()
  }
  private val viewModel by viewModelLazy

  lateinit var selectedCountry: Country

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Read once per fragment creation; this field is not refreshed if the stored preference
    // changes later.
    selectedCountry = viewModel.localUserPreferencesRepository.getCurrent()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    title = this.getString(R.string.country_settings_app_bar_title)

    binding = DataBindingUtil.inflate(inflater, R.layout.country_settings_fragment, container, false)

    // Only one delegate is registered: CountryItem entries are rendered by CountryItemView, with
    // the hosting activity passed as the third argument.
    val items = listOf(
      ClassDelegate(CountryItem::class.java, CountryItemView::class.java, requireActivity())
    )

    val adapter = DiffAdapter(items)

    val layoutManager = LinearLayoutManager(context)

    binding.apply {
      list.layoutManager = layoutManager
      list.adapter = adapter
    }

    // Observing with viewLifecycleOwner ties each observer to one view instance, so a recreated
    // view gets a fresh observer and the old one is removed when its view is destroyed.
    viewModel
      .countries
      .observe(viewLifecycleOwner) { countries ->
        adapter.submitItems(countries)
      }

    focusPageTitle()

    return binding.root
  }
}
