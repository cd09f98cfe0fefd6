/*
 * Subclasses Glide's AppGlideModule without overriding anything, so every default setting stays in
 * place.
 */
package app.glide2

import com.bumptech.glide.module.AppGlideModule

class GlideAppModule : AppGlideModule()
