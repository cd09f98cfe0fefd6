/*
 * Embeds a store carousel that either shows a carousel passed in directly or loads one through a
 * view model scoped to the hosting activity. loadStores checks that an activity and a view model
 * are available and reports each failure through eventHandler. It then either binds the given
 * carousel as Ready, or observes the view model's results, sets them to Idle and launches the load
 * coroutine on the IO dispatcher. Every state goes through bindState, which updates the carousel
 * view and, once the state is Ready, passes the collection id to the handler. eventHandler and
 * carousel are lateinit and must be assigned before either method runs.
 */
package com.ixdabex.android.cashbackstores.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks2.CashBackStoresCarouselViewModel
import app.callbacks2.ResultPoster
import app.callbacks2.DispatchingClickListener
import app.callbacks2.LoadCarouselCoroutine
import app.cbs.storecarousel.StoreCarouselView
import app.callbacks.CarouselListener as EventHandler
import app.ui.color.LoadState
import cashback.model.CashBackCarousel
import cashback.model.CashBackCollection
import extensions.findActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

class CashBackStoresCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A null result is not cached, so each later read of viewModel tries the lookup again.
     */
    private val viewModelLazy = ActivityViewModelLazy(this)
    private val viewModel get() = viewModelLazy.value as CashBackStoresCarouselViewModel?

    lateinit var eventHandler: EventHandler

    lateinit var carousel: StoreCarouselView


    fun bindState(
        state: LoadState<CashBackCarousel>,
        owner: LifecycleOwner,
        carouselViewModel: CashBackCarousel?,
    ) {
        // The click listener is rebuilt for every state and carries the current carousel, or null
        // while it is not ready.
        carousel.bind(state, owner, DispatchingClickListener(0, this, carouselViewModel))

        if (state is LoadState.Ready) {
            eventHandler.onStateChanged(
                CashBackCollection(state.value.collectionId)
            )
        }
    }

    fun loadStores(carouselViewModel: CashBackCarousel?) {
        val activity = context.findActivity() as? FragmentActivity
        if (activity == null) {
            eventHandler.onError(
                IllegalStateException(
                    "Can not load cash back stores: " +
                            "view is not attached to FragmentActivity"
                )
            )

            return
        }

        // Reading viewModel here may be the first access, which creates the view model.
        if (viewModel == null) {
            eventHandler.onError(
                IllegalStateException(
                    "Can not load cash back stores: " +
                            "can not create viewModel"
                )
            )

            return
        }

        if (carouselViewModel != null) {
            bindState(LoadState.Ready(carouselViewModel), activity, carouselViewModel)
        }

        if (carouselViewModel == null) {
            viewModel
                ?.let {
                    it.results.apply {
                        // Removing earlier observers means repeated loadStores calls do not bind
                        // the same results more than once.
                        removeObservers(activity)
                        observe(activity) { state ->
                            bindState(
                                state,
                                activity,
                                (state as? LoadState.Ready<CashBackCarousel>)?.value
                            )
                        }
                    }
                    // Captured once, so the coroutine reports to the handler that was set when the
                    // load started.
                    val handler = eventHandler
                    // Idle is set before launching, so the observer gets the loading state before
                    // any result.
                    it.results.value = LoadState.Idle
                    val resultPoster = ResultPoster(it)
                    // Runs on the view model's scope, so the load continues past this view and
                    // stops only when the view model is cleared.
                    it.viewModelScope.launch(Dispatchers.IO) {
                        LoadCarouselCoroutine(handler, resultPoster, it)(this)
                    }
                }
        }
    }

    /**
     * Caches the activity-scoped view model only after a successful lookup. It refuses activities
     * that are destroyed, finishing or changing configuration.
     */
    private class ActivityViewModelLazy(private val view: View) : Lazy<CashBackStoresCarouselViewModel?> {

        private var cachedViewModel: CashBackStoresCarouselViewModel? = null

        override val value: CashBackStoresCarouselViewModel?
            get() {
                if (cachedViewModel == null) {
                    // Example: during a rotation isChangingConfigurations is true, so owner is
                    // null, nothing is cached and the next access tries again.
                    val owner = (view.context.findActivity() as? FragmentActivity)
                        .takeIf { activity ->
                            activity != null &&
                                    !activity.isDestroyed &&
                                    !activity.isFinishing &&
                                    !activity.isChangingConfigurations
                        }

                    if (owner == null) {
                        Logger2.log(
                            "Can not get viewModel from an old activity ::" +
                                    " ${CashBackStoresCarouselViewModel::class.simpleName}" +
                                    " :: owner=$owner"
                        )
                    }

                    cachedViewModel = owner?.let {
                        // A failure from ViewModelProvider is logged and turned into null instead
                        // of being thrown to the caller.
                        runCatching {
                            ViewModelProvider(it).get(CashBackStoresCarouselViewModel::class.java)
                        }
                            .onFailure { exception ->
                                Logger2.log(
                                    "Can not get viewModel :: ${CashBackStoresCarouselViewModel::class.simpleName} " +
                                            ":: owner=$owner :: exc=$exception"
                                )
                            }
                            .getOrNull()
                    }
                }

                return cachedViewModel
            }

        /**
         * Stays false after a failed lookup, which matches the retry on the next read of value.
         */
        override fun isInitialized() = cachedViewModel != null
    }

    companion object {
        @AttrRes
        const val DEFAULT_STYLE = 0
    }
}
