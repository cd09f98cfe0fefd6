// Stand-in for the payments provider's Magnes device-data SDK (not fetched): only the members the app calls.
package lib.android.paypal.com.magnessdk;

public final class MagnesResult {
    private final String paypalClientMetaDataId;
    MagnesResult(String id) { paypalClientMetaDataId = id; }
    public String getPaypalClientMetaDataId() { return paypalClientMetaDataId; }
}
