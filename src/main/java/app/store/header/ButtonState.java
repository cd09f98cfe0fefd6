package app.store.header;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;

/**
 * What a header with a title, subtitle, image and two buttons shows: the texts and image, and
 * whether each button is visible.
 */
public class ButtonState extends BaseObservable {
    public String title;
    public String subtitle;
    public String imageUrl;
    public LiveData<Boolean> primaryButtonVisible;
    public LiveData<Boolean> secondaryButtonVisible;
}
