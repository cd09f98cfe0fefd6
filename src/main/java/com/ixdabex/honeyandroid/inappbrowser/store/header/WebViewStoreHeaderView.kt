/*
 * Renders the store header in the in-app browser: a logo or a letter-on-color fallback, the store
 * name, an offer badge and terms, and follow controls. The constructor inflates the layout and
 * resolves each required child into a binding. It also styles the terms link, attaches the
 * follow-row click handler and reads one theme attribute into followVisible. Each renderViewModel
 * call then picks one of three paths from followVisible and a settings flag: show the badge and
 * terms, hide the follow views, or bind the follow labels to live data through the lifecycle owner
 * and observer bag.
 */
package com.ixdabex.honeyandroid.inappbrowser.store.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.text.BindableFrameLayout
import bindings.WebViewStoreHeaderBinding
import app.clicks.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiBadge
import com.paypal.uicomponents.UiLink
import app.util.ObserverBag
import androidx.core.content.res.ResourcesCompat
import app.glide2.IabGlideUrl
import app.glide.PaddedColorOverlayTransform
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.ui.LinkTextView
import app.ui3.ColorPalette
import settings.CheckoutSettings
import app.store.StoreItem
import theme.ThemeUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.viewbinding.ViewBindings
import bindings.ViewBinders

class WebViewStoreHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : BindableFrameLayout<StoreItem>(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, and only after every child view was found, so renderViewModel can
     * read its fields without null checks.
     */
    val binding: WebViewStoreHeaderBinding

    private val eligibilityTag = "eligible_tag"
    /**
     * Read once from a theme attribute in init. It decides which branch renderViewModel takes for
     * the badge, terms and follow views.
     */
    private val followVisible: Boolean

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.iab_web_view_store_header_view, this, false)

        // The layout is inflated with attachToRoot false and then added here, so contentView
        // becomes this frame's single child.
        addView(contentView)

        // Look up every required child; missingId tracks the lookup that failed
        var missingId = R.id.follow_click_listener_ll
        // The lookups run in a fixed order and missingId is updated before each one. If the image
        // view is absent, the block returns null while missingId is still R.id.image_view, and the
        // throw below names that id.
        val boundViews = run {
            val followClickListenerLl =
                ViewBindings.findChildViewById(contentView, R.id.follow_click_listener_ll) as LinearLayout?
                    ?: return@run null
            missingId = R.id.follow_label
            val followLabel =
                ViewBindings.findChildViewById(contentView, R.id.follow_label) as TextView? ?: return@run null
            missingId = R.id.follow_layout
            val followLayout =
                ViewBindings.findChildViewById(contentView, R.id.follow_layout) as LinearLayout? ?: return@run null
            missingId = R.id.image_view
            val imageView =
                ViewBindings.findChildViewById(contentView, R.id.image_view) as ImageView? ?: return@run null
            missingId = R.id.name
            val name =
                ViewBindings.findChildViewById(contentView, R.id.name) as TextView? ?: return@run null
            missingId = R.id.seperator
            val seperator =
                ViewBindings.findChildViewById(contentView, R.id.seperator) as ImageView? ?: return@run null
            missingId = R.id.store_offer_badge
            val storeOfferBadge =
                ViewBindings.findChildViewById(contentView, R.id.store_offer_badge) as UiBadge? ?: return@run null
            missingId = R.id.terms
            val terms =
                ViewBindings.findChildViewById(contentView, R.id.terms) as UiLink? ?: return@run null
            missingId = R.id.unfollow
            val unfollow =
                ViewBindings.findChildViewById(contentView, R.id.unfollow) as TextView? ?: return@run null
            WebViewStoreHeaderBinding(
                followClickListenerLl,
                followLabel,
                followLayout,
                imageView,
                name,
                seperator,
                storeOfferBadge,
                terms,
                unfollow
            )
        }
        binding = boundViews
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
            )

        // Link styling is attached once to the terms link's inner text view, so each render only
        // has to toggle the link's visibility.
        val styledTxtVwBuilder = LinkTextView(context, R.style.UiLinkUtilsPrimary_Sm_Alt)
        styledTxtVwBuilder.textView = binding.terms.textView
        styledTxtVwBuilder.applyLinks()

        // Any nonzero value of the theme attribute turns followVisible on.
        followVisible = ThemeUtils.resolveInt(context, R.attr.iab_store_header_follow_visibility) != 0

        // The follow-row listener is set once here rather than per render, so binding a new
        // StoreItem doesn't register it again.
        binding.followClickListenerLl.setOnClickListener(ClickDispatcher(3, this))
    }

    /**
     * Each call redraws the view from the given StoreItem. Live-data observers are registered
     * against lifecycleOwner and collected in disposable, so they stop with that owner or bag.
     */
    override fun renderViewModel(viewModel: StoreItem, lifecycleOwner: LifecycleOwner, disposable: ObserverBag) {
        viewModel as StoreItem
        val binding2 = binding
        val imageView = binding2.imageView

        val colorPalette = ColorPalette
        val colorList = colorPalette.colorPairs

        val storeName = viewModel.name ?: ""

        val context = imageView.context
        // The same name always picks the same color pair. An empty name hashes to 0 and gets pair
        // 0. A hash of -7 with 5 pairs gives abs 7 and index 2.
        val hashCode = Math.abs(storeName.hashCode())
        val colorObject = colorList[hashCode % colorList.size]

        val typeface = ResourcesCompat.getFont(context, R.font.pay_pal_sans_small_medium)

        // Fallback drawable showing the store's first letter on a color picked from its name
        val colorsBuilder =
            colorPalette.defaultColor.apply {
                initialsEnabled = true
                textColor = colorObject.txtColor
                typeface?.let { this.typeface = it }
            }
        // A blank name produces an empty initial, so the fallback shows only the background color.
        val initialText =
            if (!storeName.isBlank()) storeName.first().toString() else ""
        val colorGroup = colorsBuilder.build(colorObject.bgColor, initialText)

        val imageUrl = viewModel.logoUrl
        // Both null and empty URLs skip Glide. Otherwise the fallback doubles as the placeholder
        // until the circle-cropped logo cross-fades in.
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageDrawable(colorGroup)
        } else {
            Glide.with(imageView.context)
                .load(IabGlideUrl(imageUrl))
                .transform(PaddedColorOverlayTransform(0, 0, 0, 0, 8, 80, 80, 80), CircleCrop())
                .placeholder(colorGroup)
                .transition(DrawableTransitionOptions.withCrossFade())
                .priority(Priority.HIGH)
                .into(imageView)
        }
        // Visibility checks for null only. An empty URL leaves the letter fallback visible, but a
        // null URL hides the image view even though the fallback was set.
        ViewBinders.setVisible(imageView, imageUrl != null)

        val state = viewModel.headerState
        // A nonzero attributeId selects the large image-size attribute, the same condition that
        // shows the badge below.
        val headerAttribute =
            ThemeUtils.resolveResourceId(
                this.context,
                if (state.attributeId != 0) R.attr.iab_store_header_image_size_large else R.attr.iab_store_header_image_size_small
            )

        // Width and height take the same dimension, so the logo is square. If the attribute
        // doesn't resolve, the layout's own size is kept. Reassigning the params makes the view
        // lay out again.
        if (headerAttribute != null) {
            with(imageView.getLayoutParams()) {
                width = imageView.getContext().getResources()
                    .getDimension(Integer.valueOf(headerAttribute)).toInt()
            }
            imageView.setLayoutParams(imageView.getLayoutParams())
        }
        if (headerAttribute != null) {
            with(imageView.getLayoutParams()) {
                height = imageView.getContext().getResources()
                    .getDimension(Integer.valueOf(headerAttribute)).toInt()
            }
            imageView.setLayoutParams(imageView.getLayoutParams())
        }

        // This assigns the raw name, which may be null, while the color and initial above use an
        // empty string in its place.
        binding2.name.text = viewModel.name

        // In this branch the badge and terms show only for a nonzero attributeId, and the follow
        // views are hidden whatever the state.
        if (followVisible) {
            val offerBadge = binding2.storeOfferBadge
            ViewBinders.setVisible(offerBadge, state.attributeId != 0)
            ThemeUtils.bindOfferBadge(offerBadge, state)
            val terms = binding2.terms
            ViewBinders.setVisible(terms, if (state.attributeId != 0) true else false)
            val textView = terms.textView
            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            hideFollowViews()
        } else {
            // Without this flag, follow views stay hidden. With it, they are bound to the view
            // model's live values.
            val shouldHide = !CheckoutSettings.followBtnRefactorEnabled
            if (shouldHide) {
                hideFollowViews()
            } else {


                val follow = binding.followLabel

                ThemeUtils.bindText(
                    follow, viewModel.followingLabel,
                    lifecycleOwner, disposable
                )

                // The follow label and the separator both track couponsEnabledLive, so they appear
                // and disappear together.
                ViewBinders.bindVisibility(
                    follow,
                    viewModel.viewModel.couponsEnabledLive, lifecycleOwner, disposable
                )
                ViewBinders.bindVisibility(
                    binding.seperator,
                    viewModel.viewModel.couponsEnabledLive, lifecycleOwner, disposable
                )

                ThemeUtils.bindText(
                    binding.unfollow, viewModel.unfollowLabel,
                    lifecycleOwner, disposable
                )
            }
        }
    }

    /**
     * Hides the follow layout, separator and unfollow text. Nothing in this class makes them
     * visible again, so they stay hidden after later renders.
     */
    fun hideFollowViews() {
        val followLayout = binding.followLayout
        ViewBinders.setVisible(followLayout, false)
        val seperator = binding.seperator
        ViewBinders.setVisible(seperator, false)
        val unfollow = binding.unfollow
        ViewBinders.setVisible(unfollow, false)
    }

    companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }

}
