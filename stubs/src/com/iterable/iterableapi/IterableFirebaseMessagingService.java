// Stand-in for the Iterable SDK (push/marketing, not served by the registry): only the members the app calls.
package com.iterable.iterableapi;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {
    /** A push is Iterable's when its data carries the "itbl" payload; returns whether it was handled. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("itbl");
    }

    /** Registers the device for Iterable pushes again with the new token. */
    public static void handleTokenRefresh() { IterableApi.getInstance().registerForPush(); }
}
