/*
 * When run, shows a Material alert dialog with a given title and message, an alert-triangle icon
 * and a single "Ok" button. Everything it needs is captured at construction, so the dialog can be
 * shown whenever the runnable is executed.
 */
package app.editprofile;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment;

public final class ErrorAlertRunnable implements Runnable {
    public final FragmentActivity fragmentActivity;
    public final EditProfileBottomSheetFragment fragment;
    public final String message;
    public final String title;

    public ErrorAlertRunnable(FragmentActivity fragmentActivity2, String title2, String message2, EditProfileBottomSheetFragment fragment2) {
        this.fragmentActivity = fragmentActivity2;
        this.title = title2;
        this.message = message2;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        EditProfileBottomSheetFragment fragment2 = this.fragment;
        FragmentActivity fragmentActivity2 = this.fragmentActivity;
        String title2 = this.title;
        String message2 = this.message;
        // R.style.ErrorText is passed as the builder's theme overlay, so the dialog takes its
        // styling from that style rather than the activity's default alert dialog theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragmentActivity2, R.style.ErrorText);
        // Title, message and icon are all set on the builder before the button is added and the
        // dialog is shown.
        builder.setTitle(title2);
        builder.setMessage(message2);
        // The icon is loaded with the fragment's Resources but the activity's theme, so theme
        // attributes in the drawable resolve against the activity. Fragment.getResources throws
        // IllegalStateException if the fragment is not attached when this runs.
        Resources resources = fragment2.getResources();
        Resources.Theme theme = fragmentActivity2.getTheme();
        builder.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_alert_triangle_fill_16, theme));
        // With a null listener, tapping the button only dismisses the dialog.
        builder.setPositiveButton("Ok", null);
        builder.show();
    }
}
