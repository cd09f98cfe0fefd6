// Stand-in for the Iterable SDK (push/marketing, not served by the registry): only the members the app calls.
package com.iterable.iterableapi;

/**
 * Copies three builder settings into final fields; unset ones stay null, except allowedProtocols,
 * which starts as an empty array.
 */
public class IterableConfig {
    public final String[] allowedProtocols;
    public final String pushIntegrationName;
    public final IterableUrlHandler urlHandler;

    private IterableConfig(Builder builder) {
        allowedProtocols = builder.allowedProtocols;
        pushIntegrationName = builder.pushIntegrationName;
        urlHandler = builder.urlHandler;
    }

    public static class Builder {
        private String[] allowedProtocols = new String[0];
        private String pushIntegrationName;
        private IterableUrlHandler urlHandler;

        public Builder setAllowedProtocols(String[] allowedProtocols) { this.allowedProtocols = allowedProtocols; return this; }
        public Builder setPushIntegrationName(String pushIntegrationName) { this.pushIntegrationName = pushIntegrationName; return this; }
        public Builder setUrlHandler(IterableUrlHandler urlHandler) { this.urlHandler = urlHandler; return this; }
        public IterableConfig build() { return new IterableConfig(this); }
    }
}
