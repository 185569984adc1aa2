/*
 * Shows the settings screen. On view creation it logs a screen event and puts the installed app's
 * version name into a label. It then wires a back button that pops the navigation stack and a
 * privacy button that opens a web page in another activity.
 */
package com.dorlera.makeupdesign.presentation.screen_options

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentOptionsBinding
import com.dorlera.makeupdesign.utils.logEvent

/**
 * Экран настроечек
 */
class OptionsFragment : Fragment(R.layout.fragment_options) {
    private lateinit var navigation: NavController
    private var _binding: FragmentOptionsBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * null then.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOptionsBinding.bind(view)

        // initView must run first because it assigns navigation, which the back listener reads
        // when tapped.
        initView()
        setListeners()
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "Settings")
        navigation = findNavController()

        // From API 33 the flags go in a PackageInfoFlags object; older releases take the plain int
        // overload.
        val pInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        }

        val version = requireContext().getString(R.string.version)  + " " + pInfo.versionName
        binding.versionTextView.text = version.toString()
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener { navigation.popBackStack() }
        binding.gdpr.setOnClickListener { onPrivacyButtonClicked() }
    }

    private fun onPrivacyButtonClicked() {
        // Checks that the fragment still has an activity and a view, so requireContext below does
        // not throw on a detached fragment.
        if (activity != null && view != null) {
            ContextCompat.startActivity(
                    requireContext(),
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/privacy")),
                    null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views after they are destroyed.
        _binding = null
    }
}
