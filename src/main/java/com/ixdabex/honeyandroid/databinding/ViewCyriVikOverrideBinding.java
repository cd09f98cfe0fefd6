/*
 * Binds one feature-monitor override row. bind finds the delete button and the text among the
 * root's children and keeps them with the root cast to a LinearLayout.
 */
package com.ixdabex.honeyandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixdabex.honeyandroid.R;

/** View binding of view_feature_monitor_override: one stored override and its delete button. */
public final class ViewCyriVikOverrideBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button deleteButton;
    public final TextView text;

    private ViewCyriVikOverrideBinding(LinearLayout rootView, Button deleteButton, TextView text) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCyriVikOverrideBinding bind(View rootView) {
        Button deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        // Both children are required, so a layout lacking either fails at bind time, with the
        // layout named, rather than at first use.
        if (deleteButton == null || text == null) {
            throw new NullPointerException("Missing required view in view_feature_monitor_override");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ViewCyriVikOverrideBinding((LinearLayout) rootView, deleteButton, text);
    }
}
