package app.ralmeto;

import android.view.View;

import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment;

/**
 * Focus gain and loss are both ignored; the view is not touched.
 */
public final class DirectoryStoreListFocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean z) {
        // only touches the fragment class; the focus change itself needs no handling
    }
}
