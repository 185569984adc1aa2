// Stand-in for the maker's framework SDK (com.obrinex:framework-full 5.7.27, not public): Framework.init takes the app's
// JSON settings and the SDK integrations to start. Their services (the maker's analytics, privacy and GDPR hosts) cannot
// be reached from this build, so it keeps the parsed settings and the integration classes and starts nothing.
package com.obrinex.framework;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class Framework {
    private static JSONObject settings;
    private static List<Class<? extends Wrapper>> integrations;

    private Framework() {
    }

    public static void init(String appJson, Class<? extends Wrapper>[] integrationClasses) {
        try {
            settings = new JSONObject(appJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Framework: invalid app settings", e);
        }
        integrations = Arrays.asList(integrationClasses);
    }
}
