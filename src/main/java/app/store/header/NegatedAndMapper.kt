/*
 * Wraps a flag pair in a new MutableLiveData that is true only when the first is false and the
 * second true, e.g. (false, true).
 */
package app.store.header

import androidx.lifecycle.MutableLiveData

class NegatedAndMapper : (Pair<Boolean, Boolean>) -> MutableLiveData<Boolean> {
  companion object {
    val instance = NegatedAndMapper()
  }

  override fun invoke(pair: Pair<Boolean, Boolean>): MutableLiveData<Boolean> {
    val (first, second) = pair
    return MutableLiveData(!first && second)
  }
}
