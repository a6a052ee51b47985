// Stands in for the Kuaishou ad SDK's SdkConfig (com.kwad.sdk.api).
package com.kwad.sdk.api;

public class SdkConfig {
    private final String appId;
    private final String appName;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * showNotification and debug drop their flags here, unlike the SDK's builder, which keeps
         * both in the config.
         */
        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
