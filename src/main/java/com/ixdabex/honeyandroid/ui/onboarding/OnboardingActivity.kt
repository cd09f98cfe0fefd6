package com.ixdabex.honeyandroid.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdabex.honeyandroid.R

/** First-run host of the onboarding graph: welcome, carousel and learn-more screens. */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
    }
}
