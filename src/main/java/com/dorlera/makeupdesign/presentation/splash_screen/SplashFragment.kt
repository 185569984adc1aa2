/*
 * Decides where the app goes from its start screen. Once the view exists, it logs the main-screen
 * event and asks BillingContract whether premium is active. Premium users skip the offer: they go
 * to choosing a project when ControlPanel holds no current project, and to the makeup screen
 * otherwise. Everyone else gets the start offer. The view binding lives only between onCreateView
 * and onDestroyView.
 */
package com.dorlera.makeupdesign.presentation.splash_screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentSplashBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.GO_TO_SCREEN
import com.dorlera.makeupdesign.utils.GO_TO_SCREEN_MAIN_SCREEN
import com.dorlera.makeupdesign.utils.NAME
import com.dorlera.makeupdesign.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var billingContract: BillingContract
    private lateinit var navController: NavController
    private var isMoveReady = false
    private var isOfferShowed = true
    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps _binding with
     * !!.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(layoutInflater)
        // Fetched here so it is ready before onViewCreated navigates.
        navController = findNavController()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(GO_TO_SCREEN, NAME, GO_TO_SCREEN_MAIN_SCREEN)
        val isPremium = billingContract.isPremiumActivated()
        // The else branch below pairs with this outer if, so the offer opens both for non-premium
        // users and when the current destination is no longer the splash.
        if (isPremium && navController.currentDestination?.id == R.id.splashFragment)
            if (ControlPanel.currentProject.value == null) {
                // Choose replaces the splash, so back from it leaves the app.
                navController.navigate(R.id.chooseFragment, null, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
            } else {
                navController.navigate(
                    SplashFragmentDirections.actionSplashFragmentToMakeupFragment(
                        null,
                        false
                    )
                )
            }
        else {
            val handler = Handler(Looper.getMainLooper())
            // After 5000 ms on the main thread, this sets isMoveReady to true and isOfferShowed to
            // false, guarded so it happens at most once.
            handler.postDelayed({
                if (!isMoveReady) {
                    isMoveReady = true
                    isOfferShowed = false
                }
            }, 5000)
            navController.navigate(
                R.id.offerFragment,
                bundleOf("is_start_offer_key" to true)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view; reads through
        // binding fail from here on.
        _binding = null
    }
}
