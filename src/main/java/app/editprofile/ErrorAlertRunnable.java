package app.editprofile;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.s_2;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment;

/**
 * Holds the activity, fragment and texts given at construction, so run() needs no other state to
 * build the alert.
 */
public final class ErrorAlertRunnable implements Runnable {
    public final s_2 fragmentActivity;
    public final EditProfileBottomSheetFragment fragment;
    public final String message;
    public final String title;

    public ErrorAlertRunnable(s_2 fragmentActivity2, String title2, String message2, EditProfileBottomSheetFragment fragment2) {
        this.fragmentActivity = fragmentActivity2;
        this.title = title2;
        this.message = message2;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        EditProfileBottomSheetFragment fragment2 = this.fragment;
        s_2 fragmentActivity2 = this.fragmentActivity;
        String title2 = this.title;
        String message2 = this.message;
        s7.b_2 builder = new s7.b_2(fragmentActivity2, R.style.ErrorText);
        AlertController.b_2 params = builder.a;
        // Title, message and icon are all set on the builder's params before the button is added
        // and builder.f() is called.
        params.e = title2;
        params.g = message2;
        // Resources come from the fragment but the theme from the activity; the icon drawable is
        // resolved with both.
        Resources resources = fragment2.l0();
        Resources.Theme theme = fragmentActivity2.getTheme();
        ThreadLocal<TypedValue> threadLocal = e0.d_2.a;
        params.d = e0.d_2.a_2.a(resources, R.drawable.ic_alert_triangle_fill_16, theme);
        builder.i("Ok");
        builder.f();
    }
}
