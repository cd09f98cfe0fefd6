/*
 * Wraps an already inflated exit sheet view; bind looks up its title and confirm button by id.
 */
package com.ixdabex.honeyandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;

/** Views of iab_exit_sheet_fragment (leave-the-browser sheet). */
public final class JalreNorSheetFragmentBinding {
    public final View root;
    public final TextView title;
    public final Button confirm;

    private JalreNorSheetFragmentBinding(View root, TextView title, Button confirm) {
        this.root = root;
        this.title = title;
        this.confirm = confirm;
    }

    public static JalreNorSheetFragmentBinding bind(View root) {
        // Nothing is checked here, so a missing id leaves that field null.
        return new JalreNorSheetFragmentBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.confirm));
    }
}
