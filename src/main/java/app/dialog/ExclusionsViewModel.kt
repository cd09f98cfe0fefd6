/*
 * Holds the two texts of the exclusions sheet as LiveData, with two accessors for each text that
 * return the same MutableLiveData. hasAffiliateText is true only while the affiliate text is
 * non-null and not blank; for example, "  " gives false.
 */
package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class ExclusionsViewModel : ViewModel() {
    private val _exclusionsText = MutableLiveData<String>()
    val exclusionsTextLive = _exclusionsText
    val exclusionsText get() = _exclusionsText

    private val _affiliateText = MutableLiveData<String>()
    val affiliateTextLive = _affiliateText
    val affiliateText get() = _affiliateText

    val hasAffiliateText: LiveData<Boolean> =
            affiliateTextLive.map { it != null && it.isNotBlank() }
}
