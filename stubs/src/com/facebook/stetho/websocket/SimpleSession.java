// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho.websocket;

public interface SimpleSession {
    void sendText(String payload);
    void sendBinary(byte[] payload);
    void close(int closeReason, String reasonPhrase);
    boolean isOpen();
}
