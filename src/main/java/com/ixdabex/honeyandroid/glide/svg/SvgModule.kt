/*
 * Registers Glide components so that an InputStream can be decoded into an SVG and then transcoded
 * into a PictureDrawable.
 */
package com.ixdabex.honeyandroid.glide.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.svg.SvgDecoder
import app.svg.SvgDrawableTranscoder
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

class SvgModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The transcoder turns a decoded SVG into a PictureDrawable for display.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        // Appending to the legacy_append bucket places this decoder after any decoders already
        // registered there for InputStream sources.
        registry.append(
            "legacy_append",
            InputStream::class.java,
            SVG::class.java,
            SvgDecoder()
        )
    }
}
