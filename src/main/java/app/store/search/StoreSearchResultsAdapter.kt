/*
 * Binds paged store results into rows that each have a primary and a secondary button. The paging
 * library applies diffCallback, which matches rows by coupon key. onBindViewHolder fetches the
 * item for a position, sets it on the row binding and attaches click listeners. It then shows at
 * most one button, chosen by emptyState and the item's checkoutState.
 */
package app.store.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemClickListener
import app.databinding.DialogButtonsBinding as StoreSearchResultListItemBinding
import app.deals.mapping.CouponUtils
import app.search.AvailabilityStatus
import app.store2.StoreDisplayFragment
import androidx.paging.PagingDataAdapter

class StoreSearchResultsAdapter(
    val emptyState: Boolean,
    val itemClickListener: (StoreDisplayFragment, Int) -> Unit
) : PagingDataAdapter<StoreDisplayFragment, RecyclerView.ViewHolder>(diffCallback) {

    class ResultViewHolder(val binding: StoreSearchResultListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Matches the adapter's default view type of 0, since onCreateViewHolder creates only
             * this holder kind.
             */
            const val viewType = 0
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<StoreDisplayFragment>() {

            override fun areItemsTheSame(oldItem: StoreDisplayFragment, newItem: StoreDisplayFragment): Boolean {
                return CouponUtils.couponKey(oldItem) == CouponUtils.couponKey(newItem)
            }

            // Contents compare the whole item, so a change in other fields, such as checkoutState,
            // rebinds a row whose key is unchanged.
            override fun areContentsTheSame(oldItem: StoreDisplayFragment, newItem: StoreDisplayFragment): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ResultViewHolder.
        holder as ResultViewHolder
        // Look up the item at this position through the differ, flagging the lookup while it runs
        val differ = e
        val couponFragment = try {
            differ.e = true
            differ.f.b(position) as StoreDisplayFragment?
        } finally {
            // Clearing the flag in finally resets it even when the lookup throws.
            differ.e = false
        }

        // A null item leaves the row's views and listeners as they were.
        if (couponFragment != null) {
            val onProductClick = itemClickListener
            val binding = holder.binding
            binding.item = couponFragment
            val primaryButton = binding.primaryButton
            primaryButton.setOnClickListener(FilterItemClickListener(onProductClick, couponFragment, position))
            val secondaryButton = binding.secondaryButton
            // With emptyState both buttons are hidden. Otherwise exactly one shows: a HEALTHY item
            // shows the primary button, and any other checkoutState shows the secondary one.
            if (this.emptyState) {
                secondaryButton.visibility = View.GONE
                primaryButton.visibility = View.GONE
            } else {
                val isCouponHealthy = couponFragment.checkoutState == AvailabilityStatus.HEALTHY
                if (isCouponHealthy) {
                    secondaryButton.visibility = View.GONE
                    primaryButton.visibility = View.VISIBLE
                } else {
                    primaryButton.visibility = View.GONE
                    secondaryButton.visibility = View.VISIBLE
                }
            }
            // The whole row also forwards clicks with the same item and position.
            holder.itemView.setOnClickListener(ItemClickListener(position, 2, onProductClick, couponFragment))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = StoreSearchResultListItemBinding.inflate(layoutInflater, parent, false)
        return ResultViewHolder(binding)
    }
}
