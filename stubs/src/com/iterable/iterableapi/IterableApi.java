// Stand-in for the Iterable SDK (push/marketing, not served by the registry): only the members the app calls.
package com.iterable.iterableapi;

import android.content.Context;
import android.os.Bundle;
import org.json.JSONObject;

public class IterableApi {
    private static final IterableApi sharedInstance = new IterableApi();
    private Context context;
    private String apiKey;
    private IterableConfig config;
    private String email;
    private Bundle payloadData;

    public static IterableApi getInstance() { return sharedInstance; }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        sharedInstance.context = context.getApplicationContext();
        sharedInstance.apiKey = apiKey;
        sharedInstance.config = config;
    }

    public void setEmail(String email) { this.email = email; }

    public String getEmail() { return email; }

    public void updateUser(JSONObject dataFields) { }

    public void registerForPush() { }

    public void disablePush() { }

    /** The data of the last push the user opened, or null. */
    public Bundle getPayloadData() { return payloadData; }

    void setPayloadData(Bundle payloadData) { this.payloadData = payloadData; }
}
