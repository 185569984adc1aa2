/*
 * Shows a paged list of works with a highlighted best work, lets the user like, unlike, share or
 * open entries, and routes to the offer, competition and settings screens. onViewCreated binds the
 * view and builds the adapter and scroll listener. It then wires click handlers, a network
 * callback and LiveData observers on WorksViewModel. Data flows from the view model into the
 * adapter through addData and setBestWork, while isLoading stops further page requests until the
 * next works emission arrives. Shared images are written to the cache directory and handed to
 * other apps through a FileProvider URI.
 */
package com.dorlera.makeupdesign.presentation.screen_works

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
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
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.getDeviceId
import com.dorlera.makeupdesign.utils.isInternetAvailable
import com.dorlera.makeupdesign.utils.logEvent
import com.dorlera.makeupdesign.utils.registerNetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class WorksFragment : Hilt_WorksFragment(R.layout.fragment_works) {

    private var _binding: FragmentWorksBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!
    @Inject lateinit var billingContract: BillingContract

    private var navigation: NavController?= null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Filled in onViewCreated before any listener or callback can pass it to the view model.
     */
    private var deviceId =""

    var adapter: WorksRecyclerViewAdapter? = null
    /**
     * Set when a next page is requested and cleared on every works emission, so scrolling near the
     * end does not fire getMoreWorks repeatedly.
     */
    var isLoading = false
    private val viewModel: WorksViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWorksBinding.bind(view)
        deviceId = getDeviceId(requireContext())
        initView()
        setListeners()
        // On reconnect the block screen is hidden and both lists are fetched again from the first
        // page, with the progress bar shown until the works observer hides it. The callback may
        // run off the main thread, so view changes are posted to the UI thread and go through
        // _binding, which may be null by then.
        networkCallback = registerNetworkCallback(
            requireContext(),
            onConnectionAvailableCallback = {
                activity?.runOnUiThread {
                    _binding?.blockScreen?.visibility = View.GONE
                    viewModel.resetPage()
                    viewModel.getWorks(deviceId)
                    viewModel.getBestWork(deviceId)
                    _binding?.progress?.visibility = View.VISIBLE
                }
            },
            onConnectionLostCallback = {}
        )
        setObservers()

    }

    override fun onResume() {
        super.onResume()

        val anim  = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_competition)
        // Started on every resume, not only on first creation, so the glitter runs again after
        // returning from another screen.
        binding.animGlitter.startAnimation(anim)
    }

    private fun initView() {
        navigation = findNavController()
        // Only the initial state is checked here; the block screen is hidden later by the
        // reconnect callback or the retry button.
        if(!isInternetAvailable(requireContext())) binding.blockScreen.visibility = View.VISIBLE
        binding.worksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is created but not attached here; the works observer attaches it on the
        // first non-empty list.
        adapter = WorksRecyclerViewAdapter(
            context = requireContext(),
            bannerClickCallback = { domain ->
                navigation?.navigate(
                    resId = R.id.bestMakeupFragment,
                    args = bundleOf("work_arg_key" to domain)
                )
            },
            likeCallback = { workId->
                viewModel.likeWork(deviceId, workId)
            },
            unlikeCallback = { workId ->
                viewModel.unlikeWork(deviceId, workId)
            },
            exportClickCallback = { bitmap ->
                exportWork(bitmap)
            }
        )

        initScrollListener()
    }

    private fun setListeners() {
        binding.backButtonWorks.setOnClickListener {
            navigation?.popBackStack()
        }
        binding.toolbar.menu.findItem(R.id.menu_settings).setOnMenuItemClickListener {
            navigation?.navigate(
                resId = R.id.optionsFragment
            )
            true
        }
        binding.retryButton.setOnClickListener {
            // When still offline nothing happens, so the block screen stays visible.
            if (isInternetAvailable(requireContext())) {
                _binding?.blockScreen?.visibility = View.GONE
                viewModel.resetPage()
                viewModel.getWorks(deviceId)
                viewModel.getBestWork(deviceId)
                _binding?.progress?.visibility = View.VISIBLE
            }
        }
        binding.joinButton.setOnClickListener {
            // Non-premium users get the offer screen with the competition flag and analytics
            // source; premium users go straight to the competition screen.
            if(!billingContract.isPremiumActivated()) {
                logEvent("offer.show", "place", "competition_button")
                navigation?.navigate(
                        resId = R.id.offerFragment,
                        args = bundleOf("is_competition_offer_key" to true).apply { putString("analytic", "competition_button") }
                    )
            }
            else {
                logEvent("Join_competition")
                navigation?.navigate(
                    resId = R.id.competitionFragment
                )
            }
        }
    }

    private fun setObservers() {
        viewModel.getWorksLiveDomain().observe(viewLifecycleOwner) { domains ->
            binding.progress.visibility = View.GONE
            isLoading = false
            // A null or empty emission still hides the progress bar and clears isLoading, so an
            // empty page ends loading without touching the adapter.
            if(!domains.isNullOrEmpty()) {
                adapter?.addData(domains)
                // Attaching only once keeps one adapter whose data accumulates across page loads.
                if (binding.worksRecyclerView.adapter == null)
                    binding.worksRecyclerView.adapter = adapter
            }
        }

        // The getBestWork overload without arguments returns the observed data; the one taking
        // deviceId starts a fetch.
        viewModel.getBestWork().observe(viewLifecycleOwner) { domain ->
            if (domain != null)
                adapter?.setBestWork(domain)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The paging position is reset when the view goes away, so a recreated view loads from the
        // first page into its new adapter; the new view registers a callback of its own.
        viewModel.resetPage()
        // The same ConnectivityManager service that holds the callback is asked to drop it, so a
        // destroyed view gets no reconnect events.
        networkCallback?.let { requireContext().getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it) }
    }

    private fun initScrollListener() {
        binding.worksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading && layoutManager != null)
                    // Loads more when the last fully visible row is the last item of the view
                    // model's current list, e.g. 20 works loaded means position 19; with no value
                    // yet the target is (1) - 1 = 0.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == (viewModel.getWorksLiveDomain().value?.size ?: 1) - 1) {
                        viewModel.getMoreWorks(getDeviceId(requireContext()))
                        // Set after the request, and cleared again by the works observer when the
                        // next page arrives.
                        isLoading = true
                    }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun exportWork(bitmap: Bitmap) {
        val intent = Intent(Intent.ACTION_SEND)
        // Lets the receiving app read the content URI attached below.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = getString(R.string.share_image_type)

        try {
            // Each export overwrites the same images/image.png in the cache, so only the latest
            // shared bitmap is kept there.
            val cachePath = File(requireContext().cacheDir, "images")
            cachePath.mkdirs()
            val stream = FileOutputStream(
                File(
                    cachePath,
                    "image.png"
                )
            )

            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

            stream.flush()
            stream.close()

            // The authority must match a FileProvider declared for packageName plus ".provider",
            // or getUriForFile throws IllegalArgumentException, which this catch does not handle.
            val imageUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", File(cachePath, "image.png"))
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(intent, getString(R.string.share_title)))

        } catch (e: IOException) {
            // On a write failure only the stack trace is printed and no share chooser is shown.
            e.printStackTrace()
        }

    }
}
