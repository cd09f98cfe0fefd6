/*
 * Abstract binding that exposes a search EditText, its clear ImageButton and a results
 * RecyclerView, with a nullable RalmeToViewModel as bound state that a subclass sets through
 * setSearchState.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ralmeto.RalmeToViewModel;

public abstract class SearchBarBinding2 extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView resultsList;
    @Nullable
    public RalmeToViewModel searchState;
    
    static {
        layoutId = 0;
    }
    
    public SearchBarBinding2(@NonNull final Object o, @NonNull final View view, @NonNull final ImageButton clearButton, @NonNull final EditText searchInput, @NonNull final RecyclerView resultsList) {
        // Passes 1 to the base constructor with the root view and the object o. In this class,
        // searchState stays null until it is set.
        super(1, view, o);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
    }
    
    public abstract void setSearchState(@Nullable final RalmeToViewModel p0);
}
