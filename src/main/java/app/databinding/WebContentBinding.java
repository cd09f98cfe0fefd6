package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a single WebView. It passes 0 to the base and declares no variable.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final WebView webView;

    public WebContentBinding(Object bindingComponent, View root, WebView webView) {
        super(0, root, bindingComponent);
        this.webView = webView;
    }
}
