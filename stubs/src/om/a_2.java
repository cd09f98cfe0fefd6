// Stand-in for the image viewer library built into the app (no registry serves it): the viewer's
// settings (h: the view it opens from, b: start position, c: overlay view on top of the images).
package om;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class a_2<T> {
    /** Puts one image into the viewer's image view. */
    public interface Loader<T> {
        void load(ImageView view, T image);
    }

    public final List<T> images;
    public final Loader<T> loader;
    public View h;
    public int b;
    public View c;

    public a_2(List<T> images, Loader<T> loader) {
        this.images = images;
        this.loader = loader;
    }
}
