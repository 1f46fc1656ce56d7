package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: the content
 * (CPU) request parameters.
 */
public class CPUAdRequest {

    CPUAdRequest() {
    }

    public static class Builder {

        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
