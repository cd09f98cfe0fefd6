/*
 * Wraps the logical AND of a pair of flags in a new MutableLiveData, e.g. (true, false) gives
 * false.
 */
package app.store.header

import androidx.lifecycle.MutableLiveData

class AndMapper : (Pair<Boolean, Boolean>) -> MutableLiveData<Boolean> {
  companion object {
    val instance = AndMapper()
  }

  override fun invoke(pair: Pair<Boolean, Boolean>): MutableLiveData<Boolean> {
    val (first, second) = pair
    return MutableLiveData(first && second)
  }
}
