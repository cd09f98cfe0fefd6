/*
 * Observes a Boolean follow state for a store directory item's popup menu. On each value it
 * toggles the menu items at index 1 and 2 so that at most one is visible, and neither unless
 * showFollow is set. Then, if the item view has a StoreDirectoryItem view model, it sends an
 * AppStoreFollow analytics event built from that model's store and screen name.
 */
package app.ralmeto;

import android.view.MenuItem;

import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;

import app.adapter.DataBindingView;

import analytics.SdataTracker;

import com.ixdabex.honeyandroid.sdata.SdataEvent;
import com.ixdabex.honeyandroid.sdata.events.AppStoreFollow;

import app.store2.SearchStoreFragment;

import kotlin.jvm.internal.Intrinsics;

// Shows the follow or unfollow menu item for the current follow state and reports that the choice was shown.
public final class FollowStateObserver implements Observer {
    public final PopupMenu popup;
    public final boolean showFollow;
    public final StoreDirectoryItemView fragment;

    public FollowStateObserver(PopupMenu popup, boolean showFollow, StoreDirectoryItemView fragment) {
        this.popup = popup;
        this.showFollow = showFollow;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast and the later unboxing expect a non-null Boolean; a null value would throw
        // NullPointerException.
        Boolean following = (Boolean) obj;
        PopupMenu popupMenu = this.popup;
        Intrinsics.checkNotNullParameter(popupMenu, "$popup");
        DataBindingView view = this.fragment;
        Intrinsics.checkNotNullParameter(view, "this$0");
        Menu menu = popupMenu.getMenu();
        MenuItem item = menu.getItem(1);
        boolean isFollowing = following;
        boolean show = this.showFollow;
        // For example, following false with showFollow true shows index 1 and hides index 2, while
        // showFollow false hides both.
        item.setVisible(!isFollowing && show);
        menu.getItem(2).setVisible(following && show);
        StoreDirectoryItem viewModel = (StoreDirectoryItem) view.getViewModel();
        if (viewModel != null) {
            AppStoreFollow.Action action = AppStoreFollow.Action.SHOW;
            SearchStoreFragment s = viewModel.getStore();
            Intrinsics.checkNotNullParameter(s, "s");
            String label = s.getLabel();
            String id = s.getStoreId();
            String name = s.getName();
            // The event store carries only the id and name, with the third field passed as null.
            SdataEvent.SdataStore store = new SdataEvent.SdataStore(id, name, null);
            String pageName = viewModel.getScreenName();
            SdataTracker.fillAndSend(new AppStoreFollow(action, null, store, following, pageName, "app000110"));
        }
    }
}
