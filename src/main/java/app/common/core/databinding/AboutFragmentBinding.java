/*
 * Inflates about_fragment and exposes its root and the returns link; inflate is the only way to
 * build one, since the constructor is private.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixdabex.honeyandroid.R;

/** View binding of about_fragment: the about text and its link to the returns screen. */
public final class AboutFragmentBinding implements ViewBinding {
    private final View rootView;
    public final TextView returnsLink;

    private AboutFragmentBinding(View rootView, TextView returnsLink) {
        this.rootView = rootView;
        this.returnsLink = returnsLink;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the child lookup runs on the bare root, then adds the root to parent
     * when asked; attachToParent true needs a non-null parent.
     */
    public static AboutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        TextView returnsLink = ViewBindings.findChildViewById(root, R.id.returns_link);
        // A layout without returns_link fails here, so the public field is never null on a built
        // binding.
        if (returnsLink == null) throw new NullPointerException("Missing required view in about_fragment");
        return new AboutFragmentBinding(root, returnsLink);
    }
}
