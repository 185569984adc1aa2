/*
 * Answers each view-model request by testing the requested class against a fixed list and calling
 * that view model's constructor with the dependencies this factory was built with. The saved-state
 * base class ties the factory to owner and defaultArgs and passes create a key and a
 * SavedStateHandle for each request. Each view model gets only the repositories and services it
 * lists, and CompetitionViewModel also receives a private preferences file opened from the
 * constant provider's context.
 */
package com.dorlera.makeupdesign

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dorlera.makeupdesign.data.LocalConstantProvider
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.accessory.IAccessoryRepository
import com.dorlera.makeupdesign.domain.ai_work.usecase.AiWorksUseCase
import com.dorlera.makeupdesign.domain.face.IFaceRepository
import com.dorlera.makeupdesign.domain.template.ITemplateRepository
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.presentation.screen_choose.ChooseViewModel
import com.dorlera.makeupdesign.presentation.screen_competition.CompetitionViewModel
import com.dorlera.makeupdesign.presentation.screen_create.CreateViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.MakeupViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel.FragmentAccessoriesListViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel.FragmentProjectsListViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories.FragmentToolsCategoriesListViewModel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.tool_parameters_panel.FragmentToolParametersPanelViewModel

/**
 * Builds the app's hand-wired view models (getViewModelFactory hands it to `by viewModels` and
 * `by activityViewModels`); an unknown class is an error.
 */
class ViewModelFactory(
    private val templateRepository: ITemplateRepository,
    private val faceRepository: IFaceRepository,
    private val accessoryRepository: IAccessoryRepository,
    private val dataRepository: IDataRepository,
    private val localConstantProvider: LocalConstantProvider,
    private val billingContract: BillingContract,
    private val aiWorksUseCase: AiWorksUseCase,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The result is cast to T without a check, which holds because each branch returns an instance
     * of the class it tested, and that class is modelClass or a subtype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        with(modelClass) {
            // Branches are tried top to bottom and the first whose listed class equals modelClass
            // or extends it wins, so a request for a shared supertype gets the earliest listed
            // class.
            when {
                // MakeupViewModel is the only one handed the AI use case; the billing contract
                // goes to it and to FragmentToolParametersPanelViewModel.
                isAssignableFrom(MakeupViewModel::class.java) ->
                    MakeupViewModel(faceRepository, dataRepository, localConstantProvider, aiWorksUseCase, billingContract)
                isAssignableFrom(FragmentToolsCategoriesListViewModel::class.java) ->
                    FragmentToolsCategoriesListViewModel(dataRepository)
                isAssignableFrom(FragmentToolParametersPanelViewModel::class.java) ->
                    FragmentToolParametersPanelViewModel(dataRepository, billingContract)
                isAssignableFrom(FragmentProjectsListViewModel::class.java) ->
                    FragmentProjectsListViewModel(faceRepository)
                isAssignableFrom(FragmentAccessoriesListViewModel::class.java) ->
                    FragmentAccessoriesListViewModel(accessoryRepository)
                // CreateViewModel draws on four sources: the template, data and face repositories
                // plus the constant provider.
                isAssignableFrom(CreateViewModel::class.java) ->
                    CreateViewModel(templateRepository, dataRepository, localConstantProvider, faceRepository)
                isAssignableFrom(ChooseViewModel::class.java) ->
                    ChooseViewModel(templateRepository, faceRepository)
                // The send count lives in the "competition" preferences that the works module opens too.
                isAssignableFrom(CompetitionViewModel::class.java) ->
                    CompetitionViewModel(
                        faceRepository,
                        localConstantProvider.context.getSharedPreferences("competition", Context.MODE_PRIVATE)
                    )
                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
}
