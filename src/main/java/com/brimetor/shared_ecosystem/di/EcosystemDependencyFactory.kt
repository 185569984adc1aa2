/*
 * Lazily builds one EcosystemRepository on first request and caches it in the object, so later
 * calls return that same instance. The repository is wired with a SharedPref over the private
 * "ecosystem" preferences file, new purchase and ad helpers, and a ConfigDataSource reading the
 * context's assets.
 */
package com.brimetor.shared_ecosystem.di

import android.content.Context
import android.content.SharedPreferences
import com.brimetor.shared_ecosystem.data.EcosystemRepository
import com.brimetor.shared_ecosystem.data.PurchaseManagerHelper
import com.brimetor.shared_ecosystem.data.SAdManagerHelper
import com.brimetor.shared_ecosystem.data.SharedPref
import com.brimetor.shared_ecosystem.data.acsconfig.ConfigDataSource

object EcosystemDependencyFactory {
    /**
     * Null until the first provideEcosystemRepository call and never cleared afterwards, so only
     * the first caller's context builds the dependencies.
     */
    private var ecosystemRepository: EcosystemRepository? = null

    fun provideEcosystemRepository(context: Context): EcosystemRepository {
        return ecosystemRepository ?: run {
            val configDataSource = ConfigDataSource(context.assets)
            val repo = EcosystemRepository(
                sharedPref = provideSharedPref(provideSharedPreferences(context)),
                purchaseManager = providePurchaseManagerHelper(),
                adManager = provideSAdManagerHelper(),
                configDataSource = configDataSource,
            )
            // Storing before returning is what makes every later call skip the build and return
            // this instance.
            ecosystemRepository = repo
            repo
        }
    }


    private fun provideSharedPref(sharedPreferences: SharedPreferences) = SharedPref(sharedPreferences)

    /**
     * MODE_PRIVATE keeps the "ecosystem" file readable only by this app.
     */
    private fun provideSharedPreferences(context: Context) =
        context.getSharedPreferences("ecosystem", Context.MODE_PRIVATE)

    private fun providePurchaseManagerHelper() = PurchaseManagerHelper()

    private fun provideSAdManagerHelper() = SAdManagerHelper()

}
