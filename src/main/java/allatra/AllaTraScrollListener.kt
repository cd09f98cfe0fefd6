/*
 * On every scroll, checks whether the view model's preferred card index falls within the visible
 * positions and publishes the result to showFlagLiveData, latching hideFlagLiveData to true.
 */
package allatra

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment

class AllaTraScrollListener(val shoppingFragment: AllaTraFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val mgr = recyclerView.layoutManager as LinearLayoutManager
        val first = mgr.findFirstVisibleItemPosition()
        val last = mgr.findLastVisibleItemPosition()
        shoppingFragment.viewModel.prefCardIndex?.let { prefCardIndex ->
            val viewModel = shoppingFragment.viewModel
            val visible = prefCardIndex in first..last
            viewModel.showFlagLiveData.value = visible
            // hideFlagLiveData is only written while not already true, and nothing here sets it
            // back to false.
            if (visible && viewModel.hideFlagLiveData.value != true) {
                viewModel.hideFlagLiveData.value = true
            }
        }
    }

}
