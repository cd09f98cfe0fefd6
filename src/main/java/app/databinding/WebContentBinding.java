/*
 * Exposes the WebView of the web_fragment layout; no variable is bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final WebView webView;

    public WebContentBinding(Object bindingComponent, View root, WebView webView) {
        super(0, root, bindingComponent);
        this.webView = webView;
    }

    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates web_fragment without a binding component and casts the resulting binding to
        // this type.
        return (WebContentBinding) inflateInternal(inflater, R.layout.web_fragment, parent, attachToParent, null);
    }
}
