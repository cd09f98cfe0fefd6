/*
 * Holds a login button and a list, with one observed local field slot and an abstract setViewModel
 * for subclasses to implement.
 */
package app.databinding;

import allatra.AllaTraViewModel;
import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the login button and the list shown once logged in.
 */
public abstract class LoginButtonBindingBase extends ViewDataBinding {
    public final Button loginButton;
    public final RecyclerView recyclerView;
    public AllaTraViewModel viewModel;

    /**
     * Takes the binding component last, after root and the two views.
     */
    protected LoginButtonBindingBase(View root, Button loginButton, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.loginButton = loginButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AllaTraViewModel viewModel);
}
