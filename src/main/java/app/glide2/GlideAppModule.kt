package app.glide2

import k3.d_2

/**
 * Declares no members; behaviour comes entirely from the superclass.
 */
class GlideAppModule : d_2()
