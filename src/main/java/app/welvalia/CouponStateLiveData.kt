/*
 * Builds the value of applyCouponsState on first use: a MediatorLiveData fed by canApply's
 * LiveData and by the savings result, each through an observer that receives the view model and
 * the output. updateApplyEnabled writes true only when canApply holds true and no valid,
 * uncancelled savings exist.
 */
package app.welvalia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.norbera.ActionObserver
import app.ui3.LiveDataObserver

class CouponStateLiveData(private val viewModel: ApplyCouponsViewModel) : Function0<MediatorLiveData<Boolean>> {
    override fun invoke(): MediatorLiveData<Boolean> {
        val outputLiveData = MediatorLiveData<Boolean>()
        viewModel.run {
            outputLiveData.addSource(canApply.value as LiveData<Boolean>, ActionObserver(2, this, outputLiveData))
            outputLiveData.addSource(checkoutViewModel.checkoutFlags.findSavingsResult(), LiveDataObserver(2, this, outputLiveData))
        }
        return outputLiveData
    }

    companion object {
        @JvmStatic
        fun updateApplyEnabled(viewModel: ApplyCouponsViewModel, result: MediatorLiveData<Boolean>) {
            result.setValue((viewModel.canApply.value as LiveData<Boolean>).value == true && !viewModel.hasValidSavings())
        }
    }
}
