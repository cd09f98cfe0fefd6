/*
 * Holds the observable state of a find-savings run: its state, its progress and its result, each
 * exposed as read-only LiveData over a mutable backing field. setState starts a new run: moving to
 * TESTING records the start time and clears the previous result. Because setState assigns
 * LiveData.value, it must be called on the main thread.
 */
package app.norbera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.observers.FSRunMetadata

import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultModel

class FindSavingsViewModel {

    var resultCallback: ((FindSavingsResultModel) -> Unit)? = null

    val stateMutable = MutableLiveData(TestState.NONE)
    val state: LiveData<TestState> = stateMutable

    val progressMutable = MutableLiveData(FindSavingsProgress())
    val progress: LiveData<FindSavingsProgress> = progressMutable

    val resultMutable = MutableLiveData<FindSavingsResultModel>()
    val result: LiveData<FindSavingsResultModel> = resultMutable

    var testStartMillis: Long = 0

    /** Set by the apply-coupons buttons before a run: its call to action, and whether it was asked for or is a rerun. */
    var runMetadata: FSRunMetadata? = null
    var isRequested = false
    var rerun = false
    /**
     * isRetry reads and writes rerun through a property reference, so both names share one value.
     */
    var isRetry by ::rerun

    fun findSavingsResult(): LiveData<FindSavingsResultModel> = result
    fun result(): LiveData<FindSavingsResultModel> = result
    fun status(): LiveData<TestState> = state

    fun setState(newState: TestState) {
        // A repeated state is ignored, so entering TESTING again does not reset the start time or
        // clear the result.
        if (state.value == newState) return
        stateMutable.value = newState
        if (newState == TestState.TESTING) {
            testStartMillis = System.currentTimeMillis()
            resultMutable.value = null
        }
    }

    enum class TestState {
        NONE, TESTING, RESULTS
    }
}
