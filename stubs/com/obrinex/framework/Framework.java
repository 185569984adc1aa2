// Stand-in for the maker's framework SDK (com.obrinex:framework-full 5.7.27, not public): Framework.init takes the app's
// JSON settings and the SDK integrations to start. Their services (the maker's analytics, privacy and GDPR hosts) cannot
// be reached from this build, so it only checks that the settings parse and starts nothing.
package com.obrinex.framework;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class Framework {
    private Framework() {
    }

    public static void init(String appJson, Class<? extends Wrapper>[] integrationClasses) {
        try {
            new JSONObject(appJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Framework: invalid app settings", e);
        }
    }
}
