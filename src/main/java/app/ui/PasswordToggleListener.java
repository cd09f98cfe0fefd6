/*
 * Click handler that toggles an input layout's edit text between masked and plain display and
 * keeps the layout's passwordVisible flag in step.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.paypal.uicomponents.UiTextInputLayout;

public final class PasswordToggleListener implements View.OnClickListener {
    public final UiTextInputLayout owner;

    public PasswordToggleListener(UiTextInputLayout inputLayout) {
        this.owner = inputLayout;
    }

    @Override
    public final void onClick(View view) {
        UiTextInputLayout inputLayout = this.owner;
        if (inputLayout.getEditText() != null) {
            // A PasswordTransformationMethod means the text is masked, so clearing it shows the
            // text; any other method is replaced by the masking one.
            if (this.owner.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod) {
                this.owner.getEditText().setTransformationMethod(null);
            } else {
                this.owner.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            int inputLength = this.owner.getEditText().getText().length();
            this.owner.getEditText().setSelection(inputLength);
            // The flag is flipped rather than derived from the method, so it matches the display
            // only if it matched before the click.
            this.owner.passwordVisible = !this.owner.passwordVisible;
        }
    }

}
