/*
 * Shows a paged list of works for this device, lets the user open, like, unlike or share each one,
 * and sends the competition button to either the competition screen or an offer screen depending
 * on premium status. onViewCreated binds the view, reads the device id, builds the adapter and
 * scroll listener, wires the buttons, and registers a network callback that requests works and the
 * best work once connectivity is available. The ViewModel's LiveData feed the adapter, which is
 * attached to the RecyclerView only when the first non-empty list arrives. The scroll listener and
 * the works observer share isLoading, so no further next-page request starts until a result is
 * emitted.
 */
package com.example.makeupdesign.presentation.screen_works

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentWorksBinding
import com.example.makeupdesign.domain.work.model.WorkDomain
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.utils.getDeviceId
import com.example.makeupdesign.utils.isInternetAvailable
import com.example.makeupdesign.utils.logEvent
import com.example.makeupdesign.utils.registerNetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class WorksFragment : Hilt_WorksFragment(R.layout.fragment_works) {

    @Inject
    lateinit var billingContract: BillingContract
    private val viewModel: WorksViewModel by viewModels()
    var adapter: WorksRecyclerViewAdapter? = null
    private var _binding: FragmentWorksBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so it is only usable after
     * onViewCreated has bound the view.
     */
    private val binding get() = checkNotNull(_binding)
    private var navigation: NavController? = null
    /**
     * Set to true when a next-page request starts and cleared by the works observer on any
     * emission, including null.
     */
    var isLoading = false
    /**
     * Empty until onViewCreated fills it. The adapter and button lambdas read it when they are
     * invoked, so they see the real id.
     */
    private var deviceId = ""

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWorksBinding.bind(view)

        deviceId = getDeviceId(requireContext())

        initView()
        setListeners()
        // The availability callback switches to the UI thread before touching views, then hides
        // the block screen, requests both lists and shows progress.
        registerNetworkCallback(
            context = requireContext(),
            onAvailableAction = {
                activity?.runOnUiThread {
                    _binding?.blockScreen?.visibility = View.GONE
                    viewModel.getWorks(deviceId)
                    viewModel.getBestWork(deviceId)
                    _binding?.progress?.visibility = View.VISIBLE
                }
            },
            onLostAction = {
            }
        )
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        // The animation is loaded and restarted on every resume.
        val animBlink = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_competition)
        binding.animGlitter.startAnimation(animBlink)
    }

    private fun initView() {
        navigation = findNavController()
        val binding = binding
        val checkInternet = isInternetAvailable(requireContext())
        // Only the offline case is handled here. The retry button or the network callback hides
        // the block screen again.
        if (!checkInternet) {
            binding.blockScreen.visibility = View.VISIBLE
        }
        binding.worksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Item clicks pass the whole work under "work_arg_key". Like and unlike send the device id
        // together with the work id.
        adapter = WorksRecyclerViewAdapter(
            requireContext(),
            onClickItem = { work ->
                navigation?.navigate(
                    R.id.bestMakeupFragment,
                    bundleOf("work_arg_key" to work)
                )
            },
            onClickLike = { workId ->
                viewModel.likeWork(
                    deviceId,
                    workId
                )
            },
            onClickDislike = { workId ->
                viewModel.unlikeWork(
                    deviceId,
                    workId
                )
            },
            onClickExport = {
                exportWork(it)
            }
        )
        // The listener only acts once the layout manager reports visible items, so adding it
        // before the adapter is attached is harmless.
        initScrollListener()
    }

    private fun setListeners() {
        binding.apply {
            backButtonWorks.setOnClickListener {
                navigation?.popBackStack()
            }
            toolbar.menu.findItem(R.id.menu_settings).setOnMenuItemClickListener {
                navigation?.navigate(R.id.optionsFragment)
                true
            }
            retryButton.setOnClickListener {
                // While offline, the retry button does nothing.
                if (isInternetAvailable(requireContext())) {
                    _binding?.blockScreen?.visibility = View.GONE
                    viewModel.getWorks(deviceId)
                    viewModel.getBestWork(deviceId)
                    _binding?.progress?.visibility = View.VISIBLE
                }
            }
            joinButton.setOnClickListener {
                // Non-premium users reach the offer screen with the competition flag set. The same
                // place string is logged and also passed as "analytic".
                if (billingContract.isPremiumActivated()) {
                    logEvent("Join_competition")
                    navigation?.navigate(R.id.competitionFragment)
                } else {
                    val analytic = "competition_button"
                    logEvent("offer.show", "place", analytic)
                    navigation?.navigate(
                        R.id.offerFragment,
                        bundleOf(
                            "is_competition_offer_key" to true
                        ).apply {
                            putString("analytic", analytic)
                        }
                    )
                }
            }
        }
    }

    private fun setObservers() {
        // Any emission hides progress and re-enables paging. Null or empty lists never reach the
        // adapter.
        viewModel.worksLiveDomain.observe(viewLifecycleOwner) { works ->
            binding.progress.visibility = View.GONE
            isLoading = false
            if (works != null) {
                if (works.isNotEmpty()) {
                    adapter?.addData(works)
                    if (binding.worksRecyclerView.adapter == null) {
                        binding.worksRecyclerView.adapter = adapter
                    }
                }
            }
        }
        viewModel.bestWork.observe(viewLifecycleOwner) { work ->
            if (work != null) {
                // A null best work leaves the adapter unchanged.
                adapter?.setBestWork(work)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is destroyed, before a recreated view requests works again.
        viewModel.resetPage()
    }

    private fun initScrollListener() {
        binding.worksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val manager =
                    recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading) {
                    // Load the next page once the last item is fully visible
                    if ((manager != null) && (manager.findLastCompletelyVisibleItemPosition() == (viewModel.worksLiveDomain.value?.size
                            ?: 1) - 1)
                    ) {
                        // The device id is read again here rather than taken from the field.
                        // isLoading then blocks repeat requests from further scroll events.
                        viewModel.getMoreWorks(deviceId = getDeviceId(requireContext()))
                        isLoading = true
                    }
                }
            }
        })
    }

    private fun exportWork(bitmap: Bitmap) {
        val intent = Intent(Intent.ACTION_SEND)
        // Lets the app that receives the intent read the content URI.
        intent.flags = android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = getString(R.string.share_image_type)

        // Every share overwrites the same cache file, images/image.png. mkdirs simply returns
        // false when the folder already exists.
        val outputDir = File(requireContext().cacheDir, "images")
        outputDir.mkdirs()

        try {
            val file = File(outputDir, "image.png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

            out.flush()
            out.close()

            val fileProvider =
                FileProvider.getUriForFile(requireContext(), ".provider", file)
            intent.putExtra(Intent.EXTRA_STREAM, fileProvider)
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.share_title)
                )
            )
        } catch (e: IOException) {
            // When writing fails, the error is only printed and no chooser opens.
            e.printStackTrace()
        }
    }
}
