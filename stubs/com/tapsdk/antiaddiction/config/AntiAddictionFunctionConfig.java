// Stand-in for TapTap's SDK's anti-addiction settings, which nothing here reads.
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    /**
     * The setters drop their flags, unlike TapTap's builder, which keeps them.
     */
    public static class Builder {
        public Builder enablePaymentLimit(boolean enable) {
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean enable) {
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig();
        }
    }
}
