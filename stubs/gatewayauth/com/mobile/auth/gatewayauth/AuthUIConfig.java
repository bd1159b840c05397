// Stand-in for Alibaba's number-authentication SDK: com.mobile.auth.gatewayauth.AuthUIConfig and its Builder, the
// look of the one-click login page. This stand-in shows no page, so the settings are only kept.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }

        public Builder setLightColor(boolean light) { return put("lightColor", light); }

        public Builder setNavColor(int color) { return put("navColor", color); }

        public Builder setNavText(String text) { return put("navText", text); }

        public Builder setNavTextColor(int color) { return put("navTextColor", color); }

        public Builder setNavTextSize(int size) { return put("navTextSize", size); }

        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }

        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }

        public Builder setWebNavColor(int color) { return put("webNavColor", color); }

        public Builder setWebNavTextColor(int color) { return put("webNavTextColor", color); }

        public Builder setWebNavReturnImgPath(String path) { return put("webNavReturnImgPath", path); }

        public Builder setWebNavTextSize(int size) { return put("webNavTextSize", size); }

        public Builder setAuthPageActIn(String in, String out) { return put("authPageActIn", new String[]{in, out}); }

        public Builder setAuthPageActOut(String in, String out) { return put("authPageActOut", new String[]{in, out}); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
