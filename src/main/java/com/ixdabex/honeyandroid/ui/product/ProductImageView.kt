/*
 * An image view whose setImageURI passes the URI to Glide, which loads it asynchronously, fits it
 * inside the view without a transition, and shows the fallback drawable when the URI is null.
 */
package com.ixdabex.honeyandroid.ui.product

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ixdabex.honeyandroid.R

class ProductImageView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatImageView(
    context,
    attributeSet
) {

    override fun setImageURI(imageUri: Uri?) {
        // load up the image using glide
        Glide.with(context).load(imageUri)
            .fallback(R.drawable.product_image_fallback)
            .fitCenter()
            .dontAnimate()
            .into(this)
    }
}
