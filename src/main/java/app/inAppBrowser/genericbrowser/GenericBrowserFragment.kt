/*
 * Shows a web page in a fragment with a progress bar and back, forward, reload and close controls.
 * onCreate gets the activity-scoped BrowserViewModel. onCreateView inflates the layout and builds
 * the binding. onViewCreated then sets up the web view and its clients, loads the URL and wires
 * the state. The clients write progress and history flags into the view model's CheckoutState, and
 * observers here turn them into progress-bar and button updates. binding is lateinit and set only
 * in onCreateView, so every later callback needs that step to have succeeded.
 */
package app.inappbrowser.genericbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.storeui.configureWithDefaults
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.ui.NestedScrollWebView
import kotlinx.coroutines.launch
import ui.binding.InAppBrowserViewHolder

class GenericBrowserFragment : Fragment() {

  internal lateinit var binding: InAppBrowserViewHolder
  internal lateinit var viewModel: BrowserViewModel

  /**
   * Back first steps through web history. With no history left, the callback disables itself
   * before calling onBackPressed, so the dispatcher hands the press to the next handler instead of
   * back to this one.
   */
  private val backPressCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (binding.webView.canGoBack()) {
        binding.webView.goBack()
      } else {
        isEnabled = false
        activity?.onBackPressed()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The default applies only when the key is missing or null; with no arguments bundle at all,
    // argUrl is null.
    val argUrl = arguments?.getString("url", "https://www.wallet.example")
    // The provider is scoped to the activity, so an existing instance is reused and keeps its own
    // URL; the factory runs only when none exists yet.
    viewModel = if (argUrl != null) {
      // Use BrowserViewModel.ViewModelFactory to pass URL dynamically
      ViewModelProvider(requireActivity(), BrowserViewModel.ViewModelFactory(argUrl))
        .get(BrowserViewModel::class.java)
    } else {
      // Needs a BrowserViewModel to already exist in the activity's store, since the class has no
      // no-argument constructor for the default factory.
      ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.iab_generic_browser_fragment, container, false)
    // Look up every required child view, remembering the id of the first one that is missing
    var missingId = R.id.app_bar_layout
    // missingId is set before each lookup, so an early return@run leaves the id of the view that
    // failed; reaching the end returns the root and skips the throw.
    run {
      ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) ?: return@run
      missingId = R.id.back_button
      val backButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.back_button) ?: return@run
      missingId = R.id.back_image
      val backImage = ViewBindings.findChildViewById<ImageView>(view, R.id.back_image) ?: return@run
      missingId = R.id.close_icon
      val closeIcon = ViewBindings.findChildViewById<FrameLayout>(view, R.id.close_icon) ?: return@run
      missingId = R.id.collapsingToolBar
      ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolBar) ?: return@run
      missingId = R.id.divider
      ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@run
      missingId = R.id.forward_button
      val forwardButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.forward_button) ?: return@run
      missingId = R.id.forward_image
      val forwardImage = ViewBindings.findChildViewById<ImageView>(view, R.id.forward_image) ?: return@run
      missingId = R.id.parent
      ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.parent) ?: return@run
      missingId = R.id.progress_bar
      val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: return@run
      missingId = R.id.reload_button
      val reloadButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reload_button) ?: return@run
      missingId = R.id.topBar
      ViewBindings.findChildViewById<CardView>(view, R.id.topBar) ?: return@run
      missingId = R.id.webView
      val webView = ViewBindings.findChildViewById<NestedScrollWebView>(view, R.id.webView) ?: return@run
      // Requires the layout's root to be a FrameLayout; the cast throws otherwise.
      val root = view as FrameLayout
      binding = InAppBrowserViewHolder(
        root,
        backButton,
        backImage,
        closeIcon,
        forwardButton,
        forwardImage,
        progressBar,
        reloadButton,
        webView
      )
      return root
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into a
    // readable resource name.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.webView.configureWithDefaults(allowClicks = false)
    binding.webView.webViewClient = GenericWebViewClient(this)
    binding.webView.webChromeClient = GenericWebChromeClient(this)
    // Lets pages in this web view set and send third-party cookies.
    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    // Loads the view model's URL, which can differ from this fragment's argument when an existing
    // view model was reused.
    binding.webView.loadUrl(viewModel.url)

    // Forward the view model's navigation events to the web view
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Each emission triggers its action whatever the value; launchWhenStarted suspends
      // collection while the view is below STARTED.
      launch { viewModel.state.formState.collect { binding.webView.reload() } }
      launch { viewModel.state.progressState.collect { binding.webView.goForward() } }
      launch { viewModel.state.submitState.collect { binding.webView.goBack() } }
    }

    activity?.apply {
        // Re-enabled because an earlier back press may have disabled it; registering with
        // viewLifecycleOwner removes the callback when the view is destroyed.
        backPressCallback.isEnabled = true
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    viewModel.state.progressPercentAlias.observe(viewLifecycleOwner) {
      binding.progress.progress = it
    }

    // The progress bar is shown only while loading is under one hundred percent.
    viewModel.state.progressBelowHundred.observe(viewLifecycleOwner) { binding.progress.visibility = if (it) View.VISIBLE else View.GONE }
    binding.contentFrame.setOnClickListener { activity?.finish() }
    binding.container.setOnClickListener { binding.webView.goBack() }

    // submitting is fed from canGoBack by the chrome client, so this control is enabled only when
    // there is history to go back to.
    viewModel.state.submittingAlias.observe(viewLifecycleOwner) { binding.container.isEnabled = it }
    binding.footerFrame.setOnClickListener { binding.webView.goForward() }
    // formEnabled mirrors canGoForward, set by the chrome client on each progress change.
    viewModel.state.formEnabledAlias.observe(viewLifecycleOwner) {
      binding.footerFrame.isEnabled = it
    }

    binding.webContainer.setOnClickListener { binding.webView.reload() }
  }


  override fun onPause() {
    super.onPause()
    binding.webView.onPause()
  }


  override fun onResume() {
    super.onResume()
    binding.webView.onResume()
  }

  override fun onDestroyView() {
    // Destroyed with the view because the view model outlives it; destroying before super releases
    // the web view while the binding still refers to it.
    binding.webView.destroy()
    super.onDestroyView()
  }


  companion object {
    internal const val NO_VALUE = 0
  }
}
