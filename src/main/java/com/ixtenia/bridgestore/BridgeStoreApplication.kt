/*
 * Apps extend this so BridgeStore.init runs in onCreate with the application context.
 */
package com.ixtenia.bridgestore

import android.app.Application

abstract class BridgeStoreApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        BridgeStore.init(this)
    }
}
