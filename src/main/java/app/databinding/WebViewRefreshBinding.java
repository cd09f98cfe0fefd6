/*
 * Holds the web screen's views and a WebViewModel state that subclasses store through setState.
 * The root field is the layout's ConstraintLayout, passed in separately from the binding's own
 * root view. The toolbar arrives as an already-built included binding. inflate loads
 * honey_web_fragment with no binding component and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.web.WebViewModel;

/**
 * Abstract binding for a WebView inside a SwipeRefreshLayout, with an included CardFramesBinding
 * toolbar.
 */
public abstract class WebViewRefreshBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final CardFramesBinding toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    public WebViewModel mState;

    public WebViewRefreshBinding(Object _bindingComponent, View _root, ConstraintLayout root, CardFramesBinding toolbar, SwipeRefreshLayout refreshLayout, WebView webView) {
        super(_bindingComponent, _root, 2);
        this.root = root;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public abstract void setState(WebViewModel State);

    public static WebViewRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (WebViewRefreshBinding) inflateInternal(inflater, R.layout.honey_web_fragment, parent, attachToParent, null);
    }
}
