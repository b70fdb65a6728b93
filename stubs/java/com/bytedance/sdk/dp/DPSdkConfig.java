// Plain stand-in for the ByteDance content SDK (not served): config builder.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    final InitListener initListener;

    private DPSdkConfig(InitListener initListener) { this.initListener = initListener; }

    public interface InitListener {
        void onInitComplete(boolean success, String msg);
    }

    public static class Builder {
        private InitListener initListener;

        /**
         * These setters ignore their argument in this stub; the SDK's builder stores each value in
         * the config it builds.
         */
        public Builder debug(boolean debug) { return this; }
        public Builder disableABTest(boolean disable) { return this; }
        public Builder newUser(boolean newUser) { return this; }
        public Builder aliveSeconds(int seconds) { return this; }
        public Builder needInitAppLog(boolean need) { return this; }

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(initListener);
        }
    }
}
