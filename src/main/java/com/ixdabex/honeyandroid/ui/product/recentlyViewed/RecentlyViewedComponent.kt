package com.ixdabex.honeyandroid.ui.product.recentlyViewed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.AbstractRecentlyViewedBinding as RecentlyViewedComponentBinding

/**
 * This is the `RecentlyViewedComponent` class which is used for displaying recently viewed products.
 *
 * @param context The context of the application.
 * @param attrs The attribute set from which the custom view is defined.
 */
class RecentlyViewedComponent(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Binding for the recently viewed component.
     */
    var binding: RecentlyViewedComponentBinding = RecentlyViewedComponentBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToParent = */ true
    )
}
