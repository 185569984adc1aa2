/*
 * Sets the static app reference, starts analytics, lets the Hilt and store base classes
 * initialise, then turns on analytics system events tied to SingleActivity and creates the local
 * provider.
 */
package com.dorlera.makeupdesign

import com.dorlera.makeupdesign.data.LocalProvider
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import dagger.hilt.android.HiltAndroidApp

/**
 * The Hilt application that SsdApplication extends. Hilt_App's base (BridgeStoreApplication) runs
 * BridgeStore.init during super.onCreate; the store reports through analytics, so analytics starts
 * first. Every screen finds both and the local database ready.
 */
@HiltAndroidApp
open class App : Hilt_App() {

    lateinit var localProvider: LocalProvider

    override fun onCreate() {
        app = this
        BridgeAnalytics.init(this)
        super.onCreate()
        BridgeAnalytics.enableSystemEvents(this, SingleActivity::class)
        // Created only after super.onCreate returns, so code run by the base classes cannot read
        // localProvider yet; reading a lateinit before it is set throws.
        localProvider = LocalProvider(this)
    }

    companion object {
        lateinit var app: App
    }
}
