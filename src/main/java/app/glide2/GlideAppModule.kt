package app.glide2

import com.bumptech.glide.module.AppGlideModule as d_2

/**
 * Declares no members; behaviour comes entirely from the superclass.
 */
class GlideAppModule : d_2()
