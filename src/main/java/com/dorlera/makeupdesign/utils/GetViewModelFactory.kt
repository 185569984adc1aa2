/*
 * Wires dependencies by hand. One LocalDataSource, built from App.app.localProvider.room, is
 * shared by the template, face, accessory and general data repositories. ViewModelFactory receives
 * these together with a constant provider, a billing bridge, the AI works use case and the
 * fragment. Each call builds new repository and use-case objects; nothing here caches them.
 */
package com.dorlera.makeupdesign.utils

import androidx.fragment.app.Fragment
import com.ixtenia.bridgestore.BridgeStore
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.ViewModelFactory
import com.dorlera.makeupdesign.data.DataRepository
import com.dorlera.makeupdesign.data.LocalConstantProvider
import com.dorlera.makeupdesign.data.LocalDataSource
import com.dorlera.makeupdesign.data.accessory.AccessoryRepository
import com.dorlera.makeupdesign.data.face.FaceRepository
import com.dorlera.makeupdesign.data.remote.repository.AiWorksRepository
import com.dorlera.makeupdesign.data.template.TemplateRepository
import com.dorlera.makeupdesign.di.AiWorksDiModule
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.accessory.IAccessoryRepository
import com.dorlera.makeupdesign.domain.ai_work.usecase.AiWorksUseCase
import com.dorlera.makeupdesign.domain.face.IFaceRepository
import com.dorlera.makeupdesign.domain.template.ITemplateRepository
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BridgeBillingImpl
import com.example.draw_engine.ui.DrawViewModel

/**
 * requireContext throws if the fragment is not attached, so call this only after attachment. The
 * argument order must match the ViewModelFactory constructor.
 */
fun getViewModelFactory(fragment: Fragment): ViewModelFactory {
    val dataSource = getDataSource()
    return ViewModelFactory(
        getTemplateInstance(
            dataSource
        ),
        getFaceInstance(
            dataSource
        ),
        getAccessoryInstance(
            dataSource
        ),
        getLocalInstance(
            dataSource
        ),
        LocalConstantProvider(fragment.requireContext()),
        BridgeBillingImpl(BridgeStore.getInstance()),
        getAiCaseInstance(),
        fragment
    )
}

/**
 * Returns the DrawViewModel produced by create, not the factory itself.
 */
fun getDrawViewModelFactory(fragment: Fragment) = DrawViewModel.Factory(
    fragment.requireContext()
).create(DrawViewModel::class.java)

/**
 * Called once per getViewModelFactory, so all four repositories share this single data source
 * instance.
 */
private fun getDataSource() = LocalDataSource(App.app.localProvider.room)
private fun getTemplateInstance(localDataSource: LocalDataSource): ITemplateRepository {
    return TemplateRepository(localDataSource)
}

private fun getFaceInstance(localDataSource: LocalDataSource): IFaceRepository {
    return FaceRepository(localDataSource)
}

private fun getAccessoryInstance(localDataSource: LocalDataSource): IAccessoryRepository {
    return AccessoryRepository(localDataSource)
}

private fun getLocalInstance(localDataSource: LocalDataSource): IDataRepository {
    return DataRepository(localDataSource)
}

/**
 * The repository wraps whatever API object AiWorksDiModule.provideAiWorksApi returns on each call.
 */
private fun getAiCaseInstance(): AiWorksUseCase {
    return AiWorksUseCase(
        AiWorksRepository(
            AiWorksDiModule.provideAiWorksApi()
        )
    )
}
