/*
 * Inflates the pay-later bottom toast layout and finds its image, title, body, view button and
 * close button by id. Because the constructor is private, other classes build one through inflate.
 */
package com.ixdabex.honeyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;

/** Views of iab_pay_in_four_bottom_toast_view (the pay-later bottom toast). */
public final class IabTorteZoBottomToastViewBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final TextView body;
    public final TextView viewButton;
    public final View closeButton;

    private IabTorteZoBottomToastViewBinding(View root) {
        this.root = root;
        // findViewById returns null for an id absent from the layout, and that null is stored
        // unchecked.
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        body = root.findViewById(R.id.body);
        viewButton = root.findViewById(R.id.view_button);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static IabTorteZoBottomToastViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand, so parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.iab_pay_in_four_bottom_toast_view, parent, false);
        if (attachToParent) parent.addView(view);
        return new IabTorteZoBottomToastViewBinding(view);
    }
}
