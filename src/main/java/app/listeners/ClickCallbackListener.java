/*
 * A click listener passes its stored string to a one-argument callback. Kind 0 requires the string
 * to be non-null and throws through Intrinsics when it is null. Any other kind substitutes an
 * empty string for null, so a null title reaches the callback as "".
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


public final class ClickCallbackListener implements View.OnClickListener {
    public final int kind;
    public final Function1 listener;
    public final String item;

    /**
     * The arguments come in the order kind, item, listener, which differs from the field order.
     */
    public ClickCallbackListener(int kind, String item, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Function1 listener = this.listener;
                String item = this.item;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(item, "$item");
                listener.invoke(item);
                break;
            }
            default: {
                Function1 listener = this.listener;
                String title = this.item;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // The callback's return value is ignored in both branches.
                listener.invoke(title == null ? "" : title);
                break;
            }
        }
    }
}
