/*
 * Shows one work passed in the fragment arguments: its author name and initial, its image loaded
 * by Glide, and a like count that the user can toggle. onViewCreated reads the device id and binds
 * the view before calling initView and then setListeners, so the like handler has the id and the
 * listeners can use the NavController that initView stores. Likes go through WorksViewModel, while
 * the icon, the count and the argument object change at once without waiting for a result. The
 * submit button opens the competition screen for premium users and otherwise an offer screen with
 * analytics extras.
 */
package com.dorlera.makeupdesign.presentation.screen_best_makeup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentBestMakeupBinding
import com.dorlera.makeupdesign.domain.work.model.WorkDomain
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.presentation.screen_works.WorksViewModel
import com.dorlera.makeupdesign.utils.getDeviceId
import com.dorlera.makeupdesign.utils.logEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BestMakeupFragment : Hilt_BestMakeupFragment(R.layout.fragment_best_makeup) {

    private var _binding: FragmentBestMakeupBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: WorksViewModel by viewModels()

    @Inject
    lateinit var billingContract: BillingContract

    private var navigation: NavController? = null
    private var deviceId: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentBestMakeupBinding.bind(view)
        deviceId = getDeviceId(requireContext())

        initView()
        setListeners()
    }

    private fun initView() {
        logEvent(
            "go_to_screen",
            "Name",
            "Best_makeup_look"
        )
        navigation = findNavController()
        // When the argument is missing this is null, the whole block below is skipped, and the
        // screen gets no text, image or like listener.
        val workDomain: WorkDomain? =
            arguments?.getParcelable(WORK_ARG_KEY)

        workDomain?.let { domain ->
            with(binding) {
                userNameTv.text = domain.userName

                // A count below one hides the label instead of showing a number.
                if (domain.likesCount < 1) {
                    likesCountTv.visibility = View.GONE
                } else {
                    likesCountTv.text = domain.likesCount.toString()
                }

                // Shows the first letter of userName, or nothing when it is empty.
                userLetterTv.text = domain.userName.take(1)

                if (domain.isLiked) {
                    likeIv.setImageResource(R.drawable.ic_liked)
                } else {
                    likeIv.setImageResource(R.drawable.ic_like)
                }

                // The toggle changes the domain object itself, so repeated taps alternate between
                // like and unlike. For example, with 3 likes and liked, one tap sends unlike and
                // shows 2, and a second tap sends like and shows 3.
                likesContainer.setOnClickListener {
                    if (domain.isLiked) {
                        viewModel.unlikeWork(deviceId, domain.id)
                        domain.isLiked = false
                        likeIv.setImageResource(R.drawable.ic_like)
                        domain.likesCount -= 1
                        likesCountTv.text = domain.likesCount.toString()
                    } else {
                        viewModel.likeWork(deviceId, domain.id)
                        domain.isLiked = true
                        likeIv.setImageResource(R.drawable.ic_liked)
                        domain.likesCount += 1
                        likesCountTv.text = domain.likesCount.toString()
                    }
                }


                // The image request carries the device id as an HTTP header named by
                // DEVICE_ID_HEADER_KEY, added through Glide's LazyHeaders.
                val imageUrl = GlideUrl(
                    domain.workLink, LazyHeaders.Builder()
                        .addHeader(DEVICE_ID_HEADER_KEY, getDeviceId(requireContext()))
                        .build()
                )
                Glide
                    .with(requireContext())
                    .load(imageUrl)
                    .into(workIv)

            }


        }
    }

    private fun setListeners() {
        with(binding) {
            backButtonWorks.setOnClickListener {
                // The null-safe call only works here because initView, which runs first, has
                // already stored the NavController.
                navigation?.popBackStack()
            }

            with(toolbar.menu.findItem(R.id.menu_settings)) {
                this.setOnMenuItemClickListener {
                    navigation?.navigate(R.id.optionsFragment)
                    return@setOnMenuItemClickListener true
                }
            }

            submitWorkBtn.setOnClickListener {
                // Premium status is checked on each tap, not once when the screen opens.
                if (billingContract.isPremiumActivated()) {
                    navigation?.navigate(R.id.competitionFragment)
                } else {
                    logEvent(
                        "offer.show",
                        "place",
                        "submit_work"
                    )
                    // The offer screen gets a boolean flag for the competition offer and an
                    // "analytic" string with the same place that was just logged.
                    navigation?.navigate(R.id.offerFragment, bundleOf(
                        Pair("is_competition_offer_key", true)
                    ).apply {
                        putString("analytic", "submit_work")
                    })
                }

            }
        }

    }

    companion object {
        const val DEVICE_ID_HEADER_KEY = "device_id"
        /**
         * Key under which callers put the parcelable WorkDomain into this fragment's arguments.
         */
        const val WORK_ARG_KEY = "work_arg_key"
    }
}
