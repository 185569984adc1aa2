/*
 * Sets up the application process: when the class is first loaded, a static block hands a JSON
 * configuration string and a list of integration classes to Framework.init. At runtime the
 * application enables multidex once its base context is attached, and in onCreate it registers
 * process-wide lifecycle and component callback objects.
 */
package com.dorlera.makeupdesign;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.obrinex.amplitude.AmplitudeAdapter;
import com.obrinex.bemetrics.BeMetrics;
import com.obrinex.framework.Framework;
import com.obrinex.gdpr.GDPRManager;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Wrapper;

public class SsdApplication extends App {
    /**
     * Static field initializers run in textual order, so this string is assigned before the static
     * block below reads it.
     */
    static String appJson = "{\"orientation\":\"portrait\",\"inner_id\":\"android.577998.google-play\"," +
            "\"build_name\":\"1.1.0\",\"platform\":\"android\",\"gdpr_support\":\"default\"," +
            "\"auth_gdpr\":false,\"company_id\":82,\"public_api_key\":\"YOUR_PUBLIC_API_KEY\",\"main_privacy_domain\":\"https://privacy0.vendor.example/api/v3/privacy/\",\"reserve_privacy_domain\":\"https://privacy1.vendor.example/api/v3/privacy/\",\"build_tech_version\":48,\"main_analytics_domain\":\"https://bh0.vendor.example/receiver/api/v2/events\",\"reserve_analytics_domain\":\"https://bh1.vendor.example/receiver/api/v2/events\",\"versions\":{\"rxbase\":\"2.6.1\",\"sadmanager\":\"5.4.13\",\"acsconfig\":\"1.2.7\",\"adfactory\":\"2.4.4\",\"crosspromovideo\":\"2.1.7\",\"crosspromofs\":\"3.3.14\",\"crosspromonative\":\"2.3.0\",\"crosspromohtml\":\"1.0.2\",\"standardbannerbase\":\"2.2.6\",\"crosspromobanner\":\"2.1.5\",\"launchscreen\":\"6.0.8\",\"internalfs\":\"1.2.1\",\"analytic-base\":\"3.4.2\",\"amplitude\":\"1.2.2\",\"bemetrics\":\"3.5.1\",\"framework-full\":\"5.7.27\",\"gdpr\":\"3.3.4\",\"sadpurchase-google\":\"3.3.2\"},\"InnerID\":\"android.577998.google-play\",\"AmplitudeID\":\"YOUR_AMPLITUDE_ID\",\"project_type\":\"native\"}";
    static Class<? extends Wrapper>[] integrationClass;

    static {
        // Every entry must extend Wrapper, and the array is passed to Framework.init together with
        // the configuration.
        integrationClass = new Class[]{AmplitudeAdapter.class, BeMetrics.class,
                GDPRManager.class};

        // Runs once, during class initialization, which comes before the constructor and so before
        // attachBaseContext and onCreate.
        Framework.init(appJson, integrationClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityCallback());
        registerComponentCallbacks(new ComponentCallback());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext because MultiDex needs the attached base context to
        // load secondary dex files.
        MultiDex.install(this);
    }
}
