/*
 * Shows a page named by navigation arguments in a WebView and intercepts every link the page
 * follows. onCreateView reads the title and inflates the binding that onViewCreated later needs,
 * so the two must run in that order. The WebViewClient turns mailto and tel links into system
 * intents. It returns a reCAPTCHA result to the hosting activity and finishes it, and loads all
 * other links in the same view.
 */
package com.ixdabex.honeyandroid.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavArgsLazy
import app.databinding.WebContentBinding
import app.webview.IntentUtils
import app.ui2.BaseActionBarFragment
import app.web.WebFragmentArgs

class WebFragment : BaseActionBarFragment() {
    /**
     * Arguments are parsed on first access; a fragment created without arguments throws
     * IllegalStateException at that point.
     */
    val argsLazy: NavArgsLazy<WebFragmentArgs> =
        NavArgsLazy(WebFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    lateinit var binding: WebContentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val views = binding
        views.webView.webViewClient =
            object : WebViewClient() {
                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?,
                ): Boolean {
                    // Returning true tells the WebView the app has handled the lost renderer, so
                    // the app process is not terminated.
                    IntentUtils.handleRenderProcessGone(view, detail, activity)
                    return true
                }

                // Always returns true, so the WebView never navigates on its own; ordinary links
                // are reloaded explicitly in the else branch.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    val uri = request?.url
                    if (uri.toString().startsWith("mailto:")) {
                        startActivity(Intent(Intent.ACTION_SENDTO, uri))
                    } else if (uri.toString().startsWith("tel:")) {
                        startActivity(Intent(Intent.ACTION_DIAL, uri))
                    } else if (uri.toString().startsWith("shopapp://auth/recaptcha")) {
                        // Hand the reCAPTCHA result back to the calling activity
                        val token = uri?.getQueryParameter("token")
                        val return_intent =
                            Intent().apply {
                                putExtra("token", token)
                                // The action and failed token from the navigation arguments are
                                // returned unchanged next to the new token.
                                putExtra(
                                    "recaptchaAction",
                                    argsLazy.value.recaptchaAction,
                                )
                                putExtra(
                                    "failedRecaptchaToken",
                                    argsLazy.value.failedRecaptchaToken,
                                )
                            }
                        // The result is set before finish so the calling activity receives
                        // RESULT_OK with these extras.
                        activity?.setResult(Activity.RESULT_OK, return_intent)
                        activity?.finish()
                    } else {
                        view?.loadUrl(uri.toString())
                    }
                    return true
                }
            }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                allowContentAccess = false
                allowFileAccess = false
                setJavaScriptCanOpenWindowsAutomatically(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
            }
        }
        // The page loads after the client is installed, so links on the first page are already
        // intercepted.
        binding.webView.loadUrl(argsLazy.value.url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This first read of argsLazy makes missing arguments fail before any view is inflated.
        title = argsLazy.value.title
        binding = WebContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        focusPageTitle()
        return binding.root
    }
}
