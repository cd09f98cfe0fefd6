// Stand-in for the payments provider's Magnes device-data SDK (not fetched): only the members the app calls.
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import java.util.UUID;

public final class MagnesSDK {
    private static final MagnesSDK instance = new MagnesSDK();
    private MagnesSettings settings;
    private String clientMetadataId;

    public static MagnesSDK getInstance() { return instance; }

    public MagnesSettings setUp(MagnesSettings settings) { this.settings = settings; return settings; }

    /** No device data is sent; the result holds one id per process. */
    public MagnesResult collectAndSubmit(Context context) {
        if (clientMetadataId == null) clientMetadataId = UUID.randomUUID().toString().replace("-", "");
        return new MagnesResult(clientMetadataId);
    }
}
