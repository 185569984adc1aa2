/*
 * Hosts the accessories list: it builds the adapter from the view model's accessories and click
 * handler, and sends taps on locked rows to the offer screen. The view model is scoped to the
 * activity through activityViewModels. Because the adapter captures the onClick function value
 * when it is built, onClick must already be set on the view model before onCreateView runs. The
 * binding is created in onCreateView and released in onDestroyView.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentAccessoriesListBinding
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.logEvent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FragmentAccessoriesList : Hilt_FragmentAccessoriesList() {

    private lateinit var adapter: AccessoryRecyclerViewAdapter
    private lateinit var navigation: NavController
    private var binding: FragmentAccessoriesListBinding? = null

    @Inject
    lateinit var billingContract: BillingContract
    private val viewModel: FragmentAccessoriesListViewModel by activityViewModels {
        getViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        setListeners()
        setObservers()
        return binding?.root
    }

    private fun initView() {
        binding = FragmentAccessoriesListBinding.inflate(layoutInflater)
        navigation = findNavController()
        // The offer callback logs an offer.show event and navigates with the grandparent
        // fragment's NavController, passing analytic=accessories. If either parent fragment is
        // missing, the navigation is skipped.
        adapter = AccessoryRecyclerViewAdapter(viewModel.onClick, {
            val bundle = Bundle().apply {
                putString("analytic", "accessories")
            }
            logEvent("offer.show", "place", "accessories")
            parentFragment?.parentFragment?.findNavController()?.navigate(
                R.id.offerFragment, bundle
            )
        }, {
            billingContract.isPremiumActivated()
        }).apply {
            // The list is read once here; later changes in the repository do not reach the adapter
            // unless dataList is assigned again.
            dataList = viewModel.allAccessories
        }
        binding?.accessoriesRecycler?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance stays
        // alive.
        binding = null
    }

    private fun setListeners() {

    }

    private fun setObservers() {

    }
}
