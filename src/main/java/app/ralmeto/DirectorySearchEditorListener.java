/*
 * Editor action listener for the directory search field: when the keyboard sends the search
 * action, it hands the fragment to FragmentExtensions.onSearchSubmitted and reports the action as
 * handled.
 */
package app.ralmeto;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixdabex.honeyandroid.ui.store.directory.DirectorySearchFragment;

import fragments.FragmentExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class DirectorySearchEditorListener implements TextView.OnEditorActionListener {
    public final DirectorySearchFragment fragment;

    public DirectorySearchEditorListener(DirectorySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int stable = DirectorySearchFragment.$stable;
        DirectorySearchFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            FragmentExtensions.onSearchSubmitted(this$0);
            return true;
        }
        // Returning false lets the TextView apply its default handling for other actions such as
        // next or done.
        return false;
    }
}
