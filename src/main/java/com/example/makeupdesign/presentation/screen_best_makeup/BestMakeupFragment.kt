/*
 * Shows one makeup work passed in through the fragment arguments and lets the user like or unlike
 * it and go on to submit their own. onViewCreated binds the view and reads the device id, then
 * calls initView and then setListeners. initView fills the screen from the WorkDomain and sets up
 * the like toggle and the image load. setListeners wires the back, settings and submit actions to
 * the NavController that initView stored.
 */
package com.example.makeupdesign.presentation.screen_best_makeup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentBestMakeupBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.example.makeupdesign.domain.work.model.WorkDomain
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.presentation.screen_works.WorksViewModel
import com.example.makeupdesign.utils.getDeviceId
import com.example.makeupdesign.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BestMakeupFragment : Fragment(R.layout.fragment_best_makeup) {

    private var _binding: FragmentBestMakeupBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var billingContract: BillingContract

    private var navigation: NavController? = null
    private val viewModel by viewModels<WorksViewModel>()
    /**
     * Stays empty until onViewCreated fills it. The like handler reads this field at click time.
     */
    private var deviceId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentBestMakeupBinding.bind(view)
        deviceId = getDeviceId(requireContext())
        // initView must run before setListeners because it assigns navigation. Without it, the
        // navigation?. calls in the listeners would do nothing.
        initView()
        setListeners()
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "Best_makeup_look")
        navigation = findNavController()
        // When the argument is missing, no text, image or like handler is set and the screen stays
        // unfilled.
        val workDomain = arguments?.getParcelable<WorkDomain>(WORK_ARG_KEY)
        if (workDomain != null) {
            with(binding) {
                userNameTv.text = workDomain.userName
                // A count of zero or below hides the label instead of showing "0".
                if (workDomain.likesCount < 1) {
                    likesCountTv.isVisible = false
                } else {
                    likesCountTv.text = workDomain.likesCount.toString()
                }
                // Takes the first character of userName for the avatar letter, or nothing when it
                // is empty.
                userLetterTv.text = workDomain.userName.take(1)
                if (workDomain.isLiked) {
                    likeIv.setImageResource(R.drawable.ic_liked)
                } else {
                    likeIv.setImageResource(R.drawable.ic_like)
                }
                // Updates the screen at once, without waiting for the view model's result, by
                // changing the shared WorkDomain and the views. For example, a liked work with 5
                // likes sends unlikeWork on tap and then shows ic_like and 4.
                likesContainer.setOnClickListener {
                    if (workDomain.isLiked) {
                        viewModel.unlikeWork(
                            deviceId = deviceId,
                            workId = workDomain.id
                        )
                        workDomain.isLiked = false
                        likeIv.setImageResource(R.drawable.ic_like)
                        workDomain.likesCount--
                        likesCountTv.text = workDomain.likesCount.toString()
                    } else {
                        viewModel.likeWork(
                            deviceId = deviceId,
                            workId = workDomain.id
                        )
                        workDomain.isLiked = true
                        likeIv.setImageResource(R.drawable.ic_liked)
                        workDomain.likesCount++
                        likesCountTv.text = workDomain.likesCount.toString()
                    }
                }
                // The image request carries the device id as a header
                val glideUrl = GlideUrl(
                    workDomain.workLink,
                    LazyHeaders.Builder().addHeader(DEVICE_ID_HEADER_KEY, getDeviceId(requireContext())).build()
                )
                // Glide ties the load to the fragment's context.
                Glide.with(requireContext()).load(glideUrl).into(workIv)
            }
        }
    }

    private fun setListeners() = with(binding) {
        backButtonWorks.setOnClickListener { navigation?.popBackStack() }
        toolbar.menu.findItem(R.id.menu_settings).setOnMenuItemClickListener {
            navigation?.navigate(R.id.optionsFragment)
            true
        }
        submitWorkBtn.setOnClickListener {
            // Premium users go straight to the competition screen. Everyone else sees the offer
            // screen, which gets the competition flag and "submit_work" as its analytics place.
            if (billingContract.isPremiumActivated()) {
                navigation?.navigate(R.id.competitionFragment)
            } else {
                logEvent("offer.show", "place", "submit_work")
                navigation?.navigate(
                    R.id.offerFragment, bundleOf("is_competition_offer_key" to true).apply {
                        putString("analytic", "submit_work")
                    }
                )
            }
        }

    }

    companion object {
        /**
         * Callers must store the WorkDomain parcelable under this key for initView to find it.
         */
        const val WORK_ARG_KEY = "work_arg_key"
        /**
         * The header name that sends the device id with the image request.
         */
        const val DEVICE_ID_HEADER_KEY = "device_id"
    }
}
