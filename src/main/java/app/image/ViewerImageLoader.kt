package app.image

import android.widget.ImageView
import ui.loadImage

/** Loads a product image (its URL) into the image viewer's page, as the product screen does. */
class ViewerImageLoader(val kind: Int, val holder: Any) : om.a_2.Loader<String> {
    override fun load(view: ImageView, image: String) = view.loadImage(image)
}
