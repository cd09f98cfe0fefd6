package app.store.header;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;

import app.adapter.Item;
import app.store2.StoreFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What a header with a title, subtitle, image and two buttons shows: the texts and image, and
 * whether each button is visible. As a store list's header row it also holds its store and what a
 * click on its button does (given the flag and the store).
 */
public class ButtonState extends BaseObservable implements Item {
    public String title;
    public String subtitle;
    public String imageUrl;
    public LiveData<Boolean> primaryButtonVisible;
    public LiveData<Boolean> secondaryButtonVisible;
    public StoreFragment2 headerStore;
    public Function2<Boolean, StoreFragment2, Unit> onHeaderClick;

    public ButtonState() {}

    public ButtonState(StoreFragment2 store, Function2<Boolean, StoreFragment2, Unit> onClick) {
        this.headerStore = store;
        this.onHeaderClick = onClick;
    }

    @Override
    public boolean isSameItem(Item item) {
        return item instanceof ButtonState && java.util.Objects.equals(headerStore, ((ButtonState) item).headerStore);
    }

    @Override
    public boolean isSameContent(Item item, boolean samePosition) {
        return isSameItem(item);
    }

    @Override
    public void onSameItem(Item item) {}
}
