/*
 * Holds the state for adding a droplist item to a new collection: the entered name, its error, a
 * saving flag and the selected item. canSave combines the name-valid and saving flags into one
 * LiveData. loadSelectedCollection must fill selectedCollection before saveToNewCollection runs,
 * because a null selection makes the save return null to false at once. A save trims the name and
 * compares it with the user's existing collection names. It then adds the item under the resulting
 * name and returns that name with a flag that is true only when no existing name matched.
 */
package app.droplist.newcollection

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.R
import app.store2.DroplistCollectionFragment
import app.graphql3.MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId
import app.network.Result
import app.repository.DataSource
import app.repository.UserRepository
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import app.store2.ProductOfferFragment

class NewDroplistCollectionViewModel(
    private val droplistRepository: DataSource,
    private val userRepository: UserRepository
) : BaseViewModel() {
   /**
    * Read once at construction. If it is null then, loadSelectedCollection never loads, even if
    * the email is set later; getCurrentCollections reads the email again on every call.
    */
   private val userId: String? = userRepository.observeEmail().value

    val isNameValid: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isSaving: MutableLiveData<Boolean> = MutableLiveData(false)

    private val selectedCollectionState: MutableLiveData<GetDroplistByUserId?> = MutableLiveData()
    /**
     * The same object as selectedCollectionState, so a write through either name is seen through
     * both.
     */
    val selectedCollection: MutableLiveData<GetDroplistByUserId?> = selectedCollectionState

    val collectionName = MutableLiveData("")

    val nameError = MutableLiveData<Int?>(null)

    /**
     * 'save to new droplist' is enabled when [isNameValid] || [isSaving]
     */
    val canSave: LiveData<Boolean> by lazy {
        val mediator = MediatorLiveData<Boolean>()
        // Starts at false so observers get a value before either source emits.
        mediator.value = false

        fun update() {
            // A null flag counts as false, so the result is true only when at least one flag is
            // exactly true.
            mediator.value = listOf(isNameValid.value, isSaving.value).any { it == true }
        }

        mediator.addSource(isNameValid) { update() }
        mediator.addSource(isSaving) { update() }
        mediator
    }

    fun validateName(): Boolean {
        // Null, empty or blank fails here, since saveToNewCollection trims the name and a blank
        // one would be empty.
        var isValid = collectionName.value.isNullOrBlank().not()

        // The result goes two ways: nameError gets a string resource id or null, and the same
        // Boolean is returned.
        if (isValid) {
            nameError.value = null
        } else {
            nameError.value = R.string.droplist_new_item_collection_dialog_required_field_error_text
        }

        return isValid
    }

    private suspend fun getCurrentCollections(): List<DroplistCollectionFragment> {
        val userId = userRepository.observeEmail().value
        // With no email, the save treats the user as having no collections.
        if (userId.isNullOrEmpty()) return emptyList()

        // Any result that is not Success also yields an empty list, so a failed load lets the save
        // go on without name matching.
        return when (val result = droplistRepository.loadDroplistCollections(userId, Dispatchers.IO)) {
            is Result.Success<List<DroplistCollectionFragment>> -> result.value
            else -> emptyList()
        }
    }

    suspend fun saveToNewCollection(productOffer: ProductOfferFragment?): Pair<String?, Boolean> {
        val currentCollection = selectedCollection.value ?: return null to false
        val newCollectionTitle = collectionName.value.orEmpty().trim()
        val currentCollectionNames = getCurrentCollections().map { it.collectionName }.toList()
        // Example with existing names ["Gifts"]: " gifts " trims to "gifts", has no exact match,
        // matches "Gifts" ignoring case and gives ("Gifts", false). "Shoes" gives ("Shoes", true).
        // "Gifts" matches exactly and gives ("Gifts", false).
        val uniqueTitle: Pair<String, Boolean> = if (!currentCollectionNames.contains(newCollectionTitle)) {
            // no exact match: reuse an existing name that differs only in case, else keep the entered one
            val nextBestName = currentCollectionNames.firstOrNull { it.equals(newCollectionTitle, ignoreCase = true) } ?: newCollectionTitle
            nextBestName to (nextBestName == newCollectionTitle)
        } else newCollectionTitle to false

        // Keeps canSave true while addToCollection runs.
        isSaving.value = true
        val isSuccessfullyAdded = droplistRepository.addToCollection(
            item = currentCollection,
            collectionId = uniqueTitle.first,
            context = Dispatchers.IO
        )
        isSaving.value = false
        // A failed add returns the same null to false as a missing selection.
        return if (isSuccessfullyAdded) uniqueTitle
        else null to false
    }

    /** Loads the droplist item of [productId], with its suggested names, into [selectedCollection]. */
    suspend fun loadSelectedCollection(productId: String) {
        // A non-Success result leaves the previous selection in place.
        val result = droplistRepository.loadDroplistCollectionSuggestions(userId ?: return, productId)
        if (result is Result.Success) selectedCollection.value = result.value
    }

    /** Entry the Java observers call to recompute [canSave] into [mediator]. */
    object SaveEnabledLiveData {
        /**
         * Lets Java call combineSaveState as a static method, without going through INSTANCE; it
         * applies the same true-if-either rule as canSave.
         */
        @JvmStatic
        fun combineSaveState(mediator: MediatorLiveData<Boolean>, viewModel: NewDroplistCollectionViewModel) {
            mediator.value = listOf(viewModel.isNameValid.value, viewModel.isSaving.value).any { it == true }
        }
    }
}
