// Stand-in for the maker's rxbase SDK (com.obrinex:rxbase 2.6.1, not public): the component callbacks the application
// registers; no SDK part in this build listens to configuration or memory events, so they are not passed on.
package com.obrinex.rxbase;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class ComponentCallback implements ComponentCallbacks {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
