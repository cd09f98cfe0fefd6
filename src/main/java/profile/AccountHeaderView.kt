/*
 * Custom view that inflates its account header layout through the generated binding, attaches it
 * to itself and is typed to ProfilePageItem.
 */
package profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import databinding.AccountHeaderViewBinding

class AccountHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DataBindingView<AccountHeaderViewBinding, ProfilePageItem>(
    context, attrs, defStyleAttr
) {
    override val binding: AccountHeaderViewBinding =
        AccountHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
}
