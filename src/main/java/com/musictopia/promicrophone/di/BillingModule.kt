/*
 * Hilt module, installed app-wide, that answers every BillingContract injection with
 * BridgeBillingImpl.
 */
package com.musictopia.promicrophone.di

import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BridgeBillingImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Every screen's BillingContract is the bridgestore-backed implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BillingModule {
    @Binds
    abstract fun bindBillingContract(impl: BridgeBillingImpl): BillingContract
}
