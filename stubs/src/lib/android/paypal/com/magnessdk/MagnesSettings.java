// Stand-in for the payments provider's Magnes device-data SDK (not fetched): only the members the app calls.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public final class MagnesSettings {
    public final Context context;

    private MagnesSettings(Context context) { this.context = context; }

    public static final class Builder {
        private final Context context;
        public Builder(Context context) { this.context = context; }
        public MagnesSettings build() { return new MagnesSettings(context); }
    }
}
