/*
 * Submits the store list fragment's search when the keyboard's search action fires, calling the
 * fragment's own onSearchSubmitted and consuming the event; every other editor action returns
 * false so the TextView handles it as usual.
 */
package app.ralmeto;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment;


import kotlin.jvm.internal.Intrinsics;

public final class DirectoryStoreListEditorListener implements TextView.OnEditorActionListener {
    public final DirectoryStoreListFragment fragment;

    public DirectoryStoreListEditorListener(DirectoryStoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        DirectoryStoreListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            this$0.onSearchSubmitted();
            return true;
        }
        return false;
    }
}
