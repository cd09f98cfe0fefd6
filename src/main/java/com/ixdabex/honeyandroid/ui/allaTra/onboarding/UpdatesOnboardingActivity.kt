/*
 * Hosts the onboarding steps in a navigation host and owns the view model those fragments share.
 * onCreate binds the layout to the view model, wires the two header images to back and close, and
 * starts two collectors that run while the activity is started. The back, close and fragment exits
 * shown here all go through finishWithResult, which saves the onboarding outcome before finishing.
 */
package com.ixdabex.honeyandroid.ui.allaTra.onboarding

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.ixdabex.honeyandroid.R
import app.databinding.ImageLoadingBinding
import androidx.appcompat.app.AppCompatActivity
import app.updates.onboarding.CloseFlowCollector
import app.updates.onboarding.ProgressBarCollector
import app.updates.onboarding.UpdatesOnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UpdatesOnboardingActivity : AppCompatActivity() {

    companion object {
        const val requestCode = 0
    }

    private lateinit var binding: ImageLoadingBinding
    val viewModel: UpdatesOnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<UpdatesOnboardingViewModel>()
    }

    var animator: ObjectAnimator? = null

    override fun onBackPressed() {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                ?: return

        // With nothing on the back stack, back ends the flow with a false result; otherwise the
        // previous step is shown.
        if (navHostFragment.childFragmentManager.backStackEntryCount == 0) {
            finishWithResult(false)
        } else {
            navHostFragment.navController.popBackStack()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screens not flagged as large are locked to portrait; large screens keep the default
        // orientation.
        if (!resources.getBoolean(R.bool.isLargeScreen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_updates_activity)
        binding.setViewModel(viewModel)
        // Needed so LiveData bound in the layout updates with this activity's lifecycle.
        binding.lifecycleOwner = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.primaryImage.setOnClickListener {
            onBackPressed()
        }

        binding.secondaryImage.setOnClickListener({
            finishWithResult(false)
        })

        // launchWhenStarted suspends each collector while the activity is below STARTED and
        // resumes it on return. Launching them separately means neither waits for the other to
        // return.
        lifecycleScope.launchWhenStarted {
            ProgressBarCollector(this@UpdatesOnboardingActivity).run()
        }
        lifecycleScope.launchWhenStarted {
            CloseFlowCollector(this@UpdatesOnboardingActivity).run()
        }
    }

    fun getBinding() = binding

    fun finishWithResult(isPairFinished: Boolean) {
        // Onboarding is marked complete on every call. Ads stay enabled only when the pair was not
        // finished: the loading step passes true, giving setAdsEnabled(false), while back or close
        // pass false, giving setAdsEnabled(true).
        viewModel.settingsRepository.markOnboardingComplete()
        viewModel.settingsRepository.setAdsEnabled(!isPairFinished)
        // The same result code is set for both outcomes.
        setResult(3001)
        finish()
    }
}
