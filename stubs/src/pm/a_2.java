// Stand-in for the image viewer library built into the app (no registry serves it): the full-screen
// dialog (a) showing the image at the start position with the overlay on top; c is set before it shows.
package pm;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class a_2 {
    public final Dialog a;
    public boolean c;

    public <T> a_2(Context context, om.a_2<T> data) {
        a = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (data.b >= 0 && data.b < data.images.size()) {
            data.loader.load(image, data.images.get(data.b));
        }
        if (data.c != null) {
            frame.addView(data.c);
        }
        a.setContentView(frame);
    }
}
