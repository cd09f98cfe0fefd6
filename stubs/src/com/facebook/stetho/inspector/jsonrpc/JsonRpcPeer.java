// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho.inspector.jsonrpc;

import com.facebook.stetho.json.ObjectMapper;
import com.facebook.stetho.websocket.SimpleSession;

public class JsonRpcPeer {
    private final SimpleSession session;
    public JsonRpcPeer(ObjectMapper objectMapper, SimpleSession session) { this.session = session; }
    public SimpleSession getWebSocket() { return session; }
}
