/*
 * Shows a subscription offer screen in Compose inside a fragment, logs analytics for it and leaves
 * once premium is active. onCreateView feeds the billing product list into OfferScaffold, and the
 * fragment's purchase and close methods serve as its callbacks. onViewCreated records the
 * analytics place and source, then initProducts starts the premium and trial flows in
 * lifecycleScope. How the screen closes depends on the start-offer argument: the start offer pops
 * splash and opens the chooser or editor, while an inner offer navigates up. Premium activation,
 * whether it arrives through the flow or is found on resume, leads to the same exits.
 */
package com.dorlera.makeupdesign.presentation.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixtenia.bridgestore.BridgeStore
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentOfferBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.offers.billing_utils.SubscriptionProduct
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.presentation.offers.components.OfferScaffold
import com.dorlera.makeupdesign.utils.Dialogs
import com.dorlera.makeupdesign.utils.isInternetAvailable
import com.dorlera.makeupdesign.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class OfferFragment : Hilt_OfferFragment(R.layout.fragment_offer) {

    @Inject
    lateinit var billingContract: BillingContract
    /**
     * Set in onViewCreated and cleared in onDestroyView, so no binding is kept after the view is
     * gone.
     */
    private var _binding: FragmentOfferBinding? = null

    /**
     * Copies the trial flow's value only while premium is not active, and is read in onResume.
     */
    private var isTrialActive = false
    private var threeMonthsWithTrialProduct: SubscriptionProduct? = null
    /**
     * Set to true when a purchase is launched, and reset in onResume under the trial condition
     * there.
     */
    private var isPurchaseWindowOpened = false

    /**
     * Compose state shared with OfferScaffold; each recomposition of setContent sets it back to
     * the product with id "1monthsub", or to null if that product is absent.
     */
    private val currentProduct: MutableState<SubscriptionProduct?> = mutableStateOf<SubscriptionProduct?>(null)
    private var isHaveTrial = mutableStateOf(false)
    private var price3 = "..."
    private var price1 = "..."
    private var price7 = "..."

    private var weekProduct = mutableStateOf<SubscriptionProduct?>(null)
    private var oneMonthWithTrialProduct = mutableStateOf<SubscriptionProduct?>(null)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOfferBinding.bind(view)
        // With no arguments this defaults to false, so the screen is treated as an inner offer.
        val isStartOffer = arguments?.getBoolean(IS_START_OFFER_KEY) ?: false
        if (isStartOffer) {
            BridgeStore.setIapPlace("start", false)
            BridgeStore.setIapSource("start_Offer", false)
            logEvent("offer.show", "source", "start_Offer")
            // The callback is bound to viewLifecycleOwner, so it is removed with the view, and
            // because it is created enabled, back does nothing while the start offer is shown.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@OfferFragment.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back is swallowed on the start offer
                    }
                },
            )
        } else {
            // The place comes from the "analytic" argument and may be null.
            BridgeStore.setIapPlace(arguments?.getString("analytic"), false)
            BridgeStore.setIapSource("inner_Offer", false)
            logEvent("offer.show", "source", "inner_Offer")

        }
        initProducts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentOfferBinding.inflate(inflater, container, false)
        val composeView = binding.composeView
        composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when it is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starting from an empty list means every find below returns null until billing
                // emits products.
                val products = billingContract.getProducts().collectAsState(initial = emptyList())
                currentProduct.value = products.value.find { it?.id == "1monthsub" }
                val weekProduct = products.value.find { it?.id == "1wsub" }
                val oneMonthProduct = products.value.find { it?.id == "1monthsub" }
                OfferScaffold(
                    closeOffer = this@OfferFragment::closeOffer,
                    onBuy = this@OfferFragment::purchase,
                    changeCurrentProduct = { it: SubscriptionProduct ->
                        currentProduct.value = it
                        this@OfferFragment.purchase()
                    },
                    currentProduct = currentProduct,
                    weekProduct = weekProduct,
                    oneMonthProduct = oneMonthProduct,

                    )
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as SingleActivity).isShowBanner(false)
        // Clears the purchase-window flag on return only when the current plan is not weekly and a
        // trial is active.
        if (currentProduct.value?.id != "1wsub" && isTrialActive && isPurchaseWindowOpened) {
            isPurchaseWindowOpened = false
        }
        // Checked on every resume, so a user who already has premium leaves the offer at once.
        if (billingContract.isPremiumActivated()) {
            closeOffer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as SingleActivity).isShowBanner(true)
        _binding = null
        // Clears the analytics place and source that were set in onViewCreated.
        BridgeStore.setIapPlace(null)
        BridgeStore.setIapSource(null)
    }

    private fun initProducts() {


        // If the flow is null, nothing is launched; each true emission logs the close and leaves
        // the screen as closeOffer does.
        billingContract.isPremiumActivatedFlow()?.onEach {
            if (it) {
                closeLogEvent()
                if (arguments?.getBoolean(IS_START_OFFER_KEY) == true) {
                    val controller = findNavController()
                    // Acts only while the offer is still the current destination, so a repeat
                    // emission or an earlier close does not navigate a second time.
                    if (controller.currentDestination?.id == R.id.offerFragment) {
                        // Goes on as closing does: splash is popped, then the chooser when no
                        // project is open, otherwise the editor.
                        controller.popBackStack(R.id.splashFragment, true)
                        controller.navigate(if (ControlPanel.currentProject.value == null) R.id.chooseFragment else R.id.makeupFragment)
                    }
                } else {
                    findNavController().navigateUp()
                }
            }
        }?.launchIn(lifecycleScope)

        billingContract.isTrialActive()?.onEach {
            // Once premium is active, trial values are ignored.
            if (!billingContract.isPremiumActivated()) {
                isHaveTrial.value = it
                isTrialActive = it
            }
        }?.launchIn(lifecycleScope)
    }

    protected fun purchase() {
        //check internet connection before purchase
        try {
            // Without a connection, a dialog is shown instead and no purchase is attempted.
            if (isInternetAvailable(requireContext())) {
                isPurchaseWindowOpened = true
                // If no product is current, nothing is bought, but the window flag is still set.
                currentProduct.value?.let { billingContract.purchase(requireActivity(), it.id) }
            } else {
                Dialogs.internetConnection(requireContext()).show()
            }
        } catch (e: Exception) {
        }
    }

    protected fun closeOffer() {
        closeLogEvent()

        // Popping splashFragment inclusively before navigating means back from the next screen
        // does not return to splash or to the offer.
        if (arguments?.getBoolean(IS_START_OFFER_KEY) == true) {
            findNavController().popBackStack(
                R.id.splashFragment, true,
            )
            if (ControlPanel.currentProject.value == null) findNavController().navigate(R.id.chooseFragment) else findNavController().navigate(
                R.id.makeupFragment,
            )

        } else {
            findNavController().navigateUp()
        }

    }

    private fun closeLogEvent() {
        // For an inner offer, the place falls back to "start" when the "analytic" argument is
        // absent.
        val place = arguments?.getString("analytic")
        if (arguments?.getBoolean(IS_START_OFFER_KEY) == true) {
            logEvent("offer.close", "source", "start_Offer")
            logEvent("offer.close", "place", "start")
        } else {
            logEvent("offer.close", "source", "inner_Offer")
            logEvent("offer.close", "place", place ?: "start")
        }
    }


    companion object {
        const val TAG = "OfferFragment"
        /**
         * The boolean argument that decides start-offer behaviour for logging, back handling and
         * closing.
         */
        const val IS_START_OFFER_KEY = "is_start_offer_key"
        const val IS_COMPETITION_OFFER_KEY = "is_competition_offer_key"
        const val KEY_US_CODE = "US"
    }
}
