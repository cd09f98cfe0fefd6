/*
 * Fragment that shows a WebView under a navigation bar, both wired to the activity-scoped
 * WebViewModel. onCreateView binds every required view by ID into binding and throws if any is
 * missing. onViewCreated then hooks up the nav buttons, mirrors the view model's LiveData into the
 * nav bar, configures and loads the WebView, and registers back handling. The view model is the
 * shared channel: its state goes to the chrome client, and its reload, back and forward values
 * drive the WebView. binding is lateinit, so nothing that reads it may run before onCreateView.
 */
package com.ixdabex.sharedui.internal.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.ixdabex.honeyandroid.R
import layouts.HoneyWebBinding
import navbar.NavBarBinding
import bindings.ViewBinders as ArrayUtils
import app.webview.CrashRecoveringWebViewClient
import app.webview.ProgressWebChromeClient
import app.webview.WebViewModel

internal class HoneyWebFragment : Fragment() {
    private val viewModel: WebViewModel by activityViewModels()

    lateinit var binding: HoneyWebBinding

    /**
     * Back first walks the WebView history. Once that history is exhausted, the callback disables
     * itself before calling activity.onBackPressed; otherwise the dispatcher would hand the press
     * straight back to this same callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val context = activity
            if (context != null) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    isEnabled = false
                    context.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.honey_ui_web_fragment, container, false)
        val layout = view as ConstraintLayout
        // missingId tracks the top-level view being checked and missingNavId the nav-bar child, so
        // whichever throw is reached names the first absent view in checking order. A view of the
        // wrong type fails its cast with ClassCastException instead.
        var missingId = R.id.navBar
        val navBarView = ViewBindings.findChildViewById(view, R.id.navBar) as View?
        if (navBarView != null) {
            var missingNavId = R.id.back_button
            val backButton = ViewBindings.findChildViewById(navBarView, R.id.back_button) as FrameLayout?
            if (backButton != null) {
                missingNavId = R.id.back_button_image
                val backButtonImage = ViewBindings.findChildViewById(navBarView, R.id.back_button_image) as ImageView?
                if (backButtonImage != null) {
                    missingNavId = R.id.close_icon
                    val closeIcon = ViewBindings.findChildViewById(navBarView, R.id.close_icon) as FrameLayout?
                    if (closeIcon != null) {
                        missingNavId = R.id.divider
                        // The divider must exist but is only checked; NavBarBinding does not
                        // receive it.
                        if (ViewBindings.findChildViewById(navBarView, R.id.divider) as View? != null) {
                            missingNavId = R.id.forward_button
                            val forwardButton = ViewBindings.findChildViewById(navBarView, R.id.forward_button) as FrameLayout?
                            if (forwardButton != null) {
                                missingNavId = R.id.forward_button_image
                                val forwardButtonImage =
                                    ViewBindings.findChildViewById(navBarView, R.id.forward_button_image) as ImageView?
                                if (forwardButtonImage != null) {
                                    missingNavId = R.id.progress_bar
                                    val progressBar = ViewBindings.findChildViewById(navBarView, R.id.progress_bar) as ProgressBar?
                                    if (progressBar != null) {
                                        // The nav bar root must be a CardView
                                        navBarView as CardView
                                        missingNavId = R.id.url
                                        val url = ViewBindings.findChildViewById(navBarView, R.id.url) as TextView?
                                        if (url != null) {
                                            val navBar = NavBarBinding(
                                                backButton,
                                                backButtonImage,
                                                closeIcon,
                                                forwardButton,
                                                forwardButtonImage,
                                                progressBar,
                                                url
                                            )
                                            missingId = R.id.swipeRefresh
                                            val swipeRefresh =
                                                ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                                            if (swipeRefresh != null) {
                                                missingId = R.id.webView
                                                val webView = ViewBindings.findChildViewById(view, R.id.webView) as WebView?
                                                if (webView != null) {
                                                    // The root ConstraintLayout fills both of
                                                    // HoneyWebBinding's first two slots.
                                                    binding = HoneyWebBinding(layout, layout, navBar, swipeRefresh, webView)
                                                    return layout
                                                }
                                            }
                                            // Reached when the swipe refresh layout or the WebView
                                            // is missing. A missing nav-bar child falls through to
                                            // the next throw instead.
                                            throw NullPointerException(
                                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + navBarView.resources.getResourceName(missingNavId)
            )
        }
        // Reached only when no view with the navBar ID exists.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The nav buttons act on the WebView directly. Close finishes the whole hosting activity.
        binding.navBar.closeIcon.setOnClickListener { requireActivity().finish() }
        binding.navBar.backButton.setOnClickListener { binding.webView.goBack() }
        binding.navBar.forwardButton.setOnClickListener { binding.webView.goForward() }

        // Observers use viewLifecycleOwner, so they stop with the view and are registered again
        // when the view is recreated.
        val state = viewModel.state
        state.canGoBackColor.observe(viewLifecycleOwner) {
            binding.navBar.backButtonImage.setColorFilter(it)
        }
        state.canGoForwardColor.observe(viewLifecycleOwner) {
            binding.navBar.forwardButtonImage.setColorFilter(it)
        }
        state.titleValue.observe(viewLifecycleOwner) {
            binding.navBar.url.text = it
        }
        state.progressValue.observe(viewLifecycleOwner) {
            binding.navBar.progressBar.progress = it
        }
        // The bar is made visible once here. After that, progressLoading only switches between
        // indeterminate mode and the determinate progress set from progressValue.
        ArrayUtils.setVisible(binding.navBar.progressBar, true)
        state.progressLoading.observe(viewLifecycleOwner) {
            binding.navBar.progressBar.isIndeterminate = it
        }

        with(binding.webView) {
            with(settings) {
                // Scripts and DOM storage stay on while content and file access are off, and pages
                // may not open windows automatically.
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true

                // No content or file access
                allowContentAccess = false
                allowFileAccess = false
                javaScriptCanOpenWindowsAutomatically = false
                // Compatibility mode lets some insecure subresources load on secure pages, as a
                // modern browser would.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // These two setters are deprecated from API 30, so they are only called below it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = CrashRecoveringWebViewClient()
            // The chrome client is handed the same state object the observers above read, plus the
            // refresh layout.
            webChromeClient = ProgressWebChromeClient(state, binding.swipeRefresh)
            val refreshColor = this.context?.resources?.getColor(R.color.honey_ui_sec500, null)
            // refreshColor is null only when the context or its resources are null. In that case
            // neither the color nor the pull-to-refresh reload is set up.
            if (refreshColor != null) {
                binding.swipeRefresh.setColorSchemeColors(refreshColor)
                binding.swipeRefresh.setOnRefreshListener { reload() }
            }
        }
        // Set the liveData observers
        val onGoForward = {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward()
            }
        }
        with(binding.webView) {
            // The emitted values are ignored; each emission is a command. LiveData hands its
            // latest value to a newly registered observer, so a value already set replays its
            // command when the view is recreated.
            state.reloadValue.observe(viewLifecycleOwner, {
                reload()
            })
            // Back and forward commands from the view model are checked against canGoBack and
            // canGoForward first, so a command with no history left does nothing.
            state.goBackValue.observe(viewLifecycleOwner, {
                if (canGoBack()) {
                    goBack()
                }
            })
            state.goForwardValue.observe(viewLifecycleOwner, {
                onGoForward()
            })
        }
        with(activity) {
            if (this != null) {
                // Re-enabled on every view creation because the handler turns it off once history
                // runs out. It is tied to the view's lifecycle.
                backPressedCallback.isEnabled = true
                // The dispatcher tries the most recently added enabled callback first, so this one
                // takes back presses ahead of callbacks the activity registered earlier.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
            }
        }

        // Runs on every view creation, so a recreated view starts again from viewModel.url rather
        // than restoring the earlier page history.
        binding.webView.loadUrl(viewModel.url)
    }

}
