/*
 * Shows the activity-scoped WebViewModel's page in a WebView inside a pull-to-refresh layout. The
 * fragment reads the address and user data from that shared view model. onViewCreated writes
 * session and tracking cookies for the web host, configures the WebView, and wires the view
 * model's navigation events and the back-press callback. Only then does it load the page, so the
 * first request already carries the cookies.
 */
package com.ixdabex.honeyandroid.ui.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.clicks.MultiCallbackAdapter
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.databinding.WebViewRefreshBinding
import app.observers.LiveDataObserver
import observers.ObserverDispatcher
import app.observers2.CopyClickListener
import app.repository.HoneyUrls
import app.web.ActivityFinisher
import app.web.ProgressWebChromeClient
import app.web.RenderGoneWebViewClient
import app.web.WebViewModel
import com.ixdabex.honeyandroid.R

class HoneyWebFragment : Fragment() {
    /**
     * Lazy without synchronization, since it is only read from main-thread lifecycle callbacks.
     */
    val viewModel: WebViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<WebViewModel>()
    }
    lateinit var binding: WebViewRefreshBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WebViewRefreshBinding.inflate(inflater, container, false)
        // Binds the view model as the layout's state; with the view lifecycle owner set next,
        // LiveData bindings update while the view exists and stop when it is destroyed.
        binding.setState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Share the signed-in session with the web content
        val token = viewModel.userRepository.getUserProfile()?.accessToken
        // Both cookies are written only when the profile has both an access token and a refresh
        // token; a profile with just one of them sends neither.
        if (token != null) {
            val refreshToken = viewModel.userRepository.getUserProfile()?.refreshToken
            if (refreshToken != null) {
                val tokenCookie = "honey-token-access=$token;"
                val refreshCookie = "honey-token-refresh=$refreshToken;"
                val cookieManager = CookieManager.getInstance()
                cookieManager.setCookie(HoneyUrls.instance.honeyWebHost, tokenCookie)
                CookieManager.getInstance().setCookie(HoneyUrls.instance.honeyWebHost, refreshCookie)
            }
        }
        // This cookie is written on every view creation, whether or not a user is signed in.
        val cyriVikCookie = "honey-feature-monitor-id=${viewModel.settingsRepository.trackingId};"
        CookieManager.getInstance().setCookie(HoneyUrls.instance.honeyWebHost, cyriVikCookie)
        val webView = binding.webView
        val refreshLayout = binding.refreshLayout
        val onRefreshCallback = viewModel.state
        webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                allowContentAccess = false
                allowFileAccess = false
                setJavaScriptCanOpenWindowsAutomatically(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // These two setters are called only below Android R, where they are not yet
                // deprecated.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setWebViewClient(RenderGoneWebViewClient())
            setWebChromeClient(ProgressWebChromeClient(onRefreshCallback, refreshLayout))
            context?.resources?.let {
                refreshLayout.setColorSchemeColors(it.getColor(R.color.sec500, null))
                refreshLayout.setOnRefreshListener(MultiCallbackAdapter(webView))
            }
        }

        val pageWebView = binding.webView
        val owner = viewLifecycleOwner
        val navBarViewModel = viewModel.state
        val finisher = ActivityFinisher(this)
        // Each navigation event is observed through the view lifecycle, so the observers are
        // dropped together with the view.
        navBarViewModel.forwardRequest.observe(owner, CopyClickListener(20, pageWebView))
        navBarViewModel.backRequest.observe(owner, LiveDataObserver(20, pageWebView))
        navBarViewModel.closeEvent.observe(owner, ObserverDispatcher(26, finisher))

        val activity = activity
        if (activity != null) {
            // The callback turns itself off once page history runs out, so it is re-enabled here
            // for each new view; registering with viewLifecycleOwner removes it when the view is
            // destroyed.
            backCallback.isEnabled = true
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        }
        binding.webView.loadUrl(viewModel.url)
    }

    // Lets the web view handle back navigation before the activity does
    val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = activity
                activity?.let {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        // Disabling first lets the activity's onBackPressed skip this callback and
                        // fall through to the next handler; without it the call would re-enter
                        // this method and loop.
                        isEnabled = false
                        it.onBackPressed()
                    }
                }
            }
        }
}
