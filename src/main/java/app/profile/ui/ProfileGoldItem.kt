/*
 * Supplies the gold section of the profile list: it carries the view-all callback, a query that
 * starts empty, and a title flag that is true whenever the repository's email stream emits a
 * non-null value.
 */
package app.profile.ui

import app.adapter.Item
import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import org.koin.core.context.GlobalContext
import app.repository.UserRepository

class ProfileGoldItem(
    val onViewAll: () -> Unit
) : BaseObservable(), Item
{
    val koinService: KoinServiceProvider

    val querySource: MutableLiveData<String>

    val titleVisible: LiveData<Boolean>

    init {
        val userRepository = lazy { GlobalContext.get().get<UserRepository>() }
        koinService = KoinServiceProvider()
        querySource = MutableLiveData("")
        // distinctUntilChanged suppresses repeated emissions, so observers hear only when the flag
        // actually flips.
        titleVisible = userRepository.value.observeEmail().map { it: String? -> it != null }.distinctUntilChanged()
    }

    override fun isSameItem(other: Item): Boolean = other is ProfileGoldItem && other.querySource.value == querySource.value && other.titleVisible.value == titleVisible.value

    override fun isSameContent(item: Item, stableIds: Boolean): Boolean = item is ProfileGoldItem
}
