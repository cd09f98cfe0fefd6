package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of iab_copy_tip_view: the copy tip's text, found by CopyTipView.
 */
public final class IabCopyTipViewBinding implements ViewBinding {
    public final TextView text;

    public IabCopyTipViewBinding(TextView text) {
        this.text = text;
    }

    @Override
    public View getRoot() {
        return text;
    }
}
