package app.dialog

import app.profile.ui.KoinServiceProvider
import app.reward.ui.RewardIconSelector

/** The region picker looked up in Koin on each read; the terms row's binding reads its button label through it. */
class RegionPickerLazy<T> : Lazy<RewardIconSelector> by KoinServiceProvider()
