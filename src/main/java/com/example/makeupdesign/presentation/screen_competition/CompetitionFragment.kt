/*
 * Runs a competition entry screen where the user types a name and ticks projects, then sends them
 * by email with squared image attachments. Input goes to CompetitionViewModel through checkData
 * and onClickedProject. The fragment reacts to the view model's LiveData with toasts for missing
 * input, a rebuilt ProjectAdapter, and a send decision when toSend becomes true. Sending runs
 * sendEmailWithAttachments, createEmailIntent and resizeImage; the launcher's callback then shows
 * a dialog and calls increaseSendCount. The submit button's state is recomputed from isDataValid
 * on each keystroke, on each selection change and on resume.
 */
package com.example.makeupdesign.presentation.screen_competition

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentCompetitionBinding
import com.example.makeupdesign.domain.face.DomainFace
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.utils.getViewModelFactory
import com.example.makeupdesign.utils.isInternetAvailable
import com.example.makeupdesign.utils.logEvent
import com.example.makeupdesign.utils.showTerms

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

import javax.inject.Inject

@AndroidEntryPoint
class CompetitionFragment : Fragment() {

    /**
     * Injected by Hilt and read only in the toSend observer, where premium status lifts the send
     * limit.
     */
    @Inject
    lateinit var billingContract: BillingContract

    /**
     * Recipient and MIME type for the send intent; the message/rfc822 type narrows the chooser to
     * mail-capable apps.
     */
    object EmailIntentConstants {
        const val EMAIL_ADDRESS = "entries@contest.example"
        const val EMAIL_INTENT_TYPE_KEY = "message/rfc822"
    }

    private var _binding: FragmentCompetitionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws, so listeners and
     * observers must stay tied to the view lifecycle.
     */
    private val binding get() = _binding!!
    private var isShowTerms = false
    private var projectAdapter: ProjectAdapter? = null

    /**
     * Flips the flag on every call and returns the new value, so the first tap passes true and the
     * second passes false.
     */
    private fun isShowTerms(): Boolean {
        isShowTerms = !isShowTerms
        return isShowTerms
    }

    private val viewModel: CompetitionViewModel by viewModels { getViewModelFactory() }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The callback ignores the result code, so the dialog and
     * increaseSendCount run even if the user backs out of the mail app.
     */
    private val sendEmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showAlertDialog()
            viewModel.increaseSendCount()
        }

    private val clickListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            showTerms(
                binding.conditionsCompetition,
                binding.buttonSubmitContainer,
                isShowTerms()
            )
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling.
        // The toggle runs once per tap, on the press.
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root
        // itself.
        _binding = FragmentCompetitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold a destroyed view hierarchy while it sits on the
        // back stack.
        _binding = null
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "Competition")
        binding.buttonClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.buttonSubmit.setOnClickListener {
            // Passes the raw text to checkData; the isEmptyName, isEmptyProjectList and toSend
            // observers react to the outcome.
            viewModel.checkData(binding.etName.text.toString())
        }
        binding.buttonOk.setOnClickListener {
            // Both windows sit over progressBg, so closing either one must also hide the backdrop.
            binding.sentWindow.visibility = View.GONE
            binding.progressBg.visibility = View.GONE
        }
        binding.buttonErrorOk.setOnClickListener {
            binding.errorWindow.visibility = View.GONE
            binding.progressBg.visibility = View.GONE
        }
        binding.conditionsCompetition.setOnTouchListener(clickListener)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, and a name of only spaces still counts as blank, so the
                // button stays disabled.
                isSubmitButtonEnabled(isDataValid())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on return from the offer screen or the mail app, since the field or the
        // selection may have changed meanwhile.
        isSubmitButtonEnabled(isDataValid())
    }

    private fun isSubmitButtonEnabled(value: Boolean) {
        if (value) {
            binding.buttonSubmit.alpha = 1.0f
            binding.buttonSubmit.isEnabled = true
        } else {
            // A disabled button is also dimmed so it looks inactive, not just unresponsive.
            binding.buttonSubmit.alpha = 0.6f
            binding.buttonSubmit.isEnabled = false
        }
    }

    private fun initViewModel() {
        viewModel.isEmptyName.observe(viewLifecycleOwner) {
            // Comparing with true skips null values, so only an explicit true shows the toast.
            if (it == true) Toast.makeText(
                requireContext(),
                requireContext().getText(R.string.enter_name),
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.isEmptyProjectList.observe(viewLifecycleOwner) {
            if (it == true) Toast.makeText(
                requireContext(),
                requireContext().getText(R.string.select_project),
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.toSend.observe(viewLifecycleOwner) { toSend ->
            if (toSend == true) {
                if (requireContext().let { isInternetAvailable(it) }) {
                    // Example: with sendTryCount at 1 the email is built, but at 2 or more without
                    // premium the offer screen opens with is_competition_offer_key set to true,
                    // and no email is sent.
                    if (viewModel.sendTryCount >= 2 && !billingContract.isPremiumActivated()) {
                        findNavController().navigate(
                            R.id.offerFragment,
                            bundleOf("is_competition_offer_key" to true)
                        )
                    } else {
                        // Reads the name again from the field and falls back to an empty list when
                        // the selection LiveData holds null.
                        sendEmailWithAttachments(
                            binding.etName.text.toString(),
                            viewModel.listProjectsToSend.value ?: listOf()
                        )
                    }
                } else {
                    Toast.makeText(
                        requireContext(), requireContext().getText(R.string.error_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        viewModel.projectsList.observe(viewLifecycleOwner) {
            // Each emission builds a new adapter that replaces the old one, and every adapter gets
            // the same onClickProject callback.
            projectAdapter = ProjectAdapter(onClickProject, it)
            binding.projectsRecycler.adapter = projectAdapter
        }

        viewModel.listProjectsToSend.observe(viewLifecycleOwner) {
            isSubmitButtonEnabled(isDataValid())
        }
    }

    private fun isDataValid(): Boolean {
        // Both conditions must hold: a non-blank name and at least one selected project.
        return !binding.etName.text.isNullOrBlank() &&
                !viewModel.listProjectsToSend.value.isNullOrEmpty()
    }

    private fun sendEmailWithAttachments(senderName: String, works: List<DomainFace>) {
        val intent = createEmailIntent(senderName)
        // Works without a miniature, and images whose resize fails, are skipped. For example,
        // three works with one null miniature yield two attachments.
        val uriList = ArrayList<Uri>().apply {
            works.map { it.miniature }.forEach {
                if (it != null) {
                    resizeImage(it)?.also { resized -> add(resized) }
                }
            }
        }

        intent.putExtra(
            Intent.EXTRA_STREAM, uriList
        )

        // launch can throw when no app handles the intent; the exception is only printed, and the
        // launcher callback does not run.
        try {
            logEvent("Submit")
            sendEmailLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createEmailIntent(senderName: String): Intent {
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the FileProvider URIs placed
        // in EXTRA_STREAM, and the sender's name becomes the subject.
        return Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = EmailIntentConstants.EMAIL_INTENT_TYPE_KEY
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_EMAIL, arrayOf(EmailIntentConstants.EMAIL_ADDRESS))
            putExtra(Intent.EXTRA_SUBJECT, senderName)
        }
    }

    //resize image to square and fill empty space with white
    private fun resizeImage(uri: Uri): Uri? {
        // A load failure returns null, so the caller drops that attachment instead of aborting the
        // send.
        val bitmapSource = try {
            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // The square's side is the source height. Example: a 100x200 image gives a 200x200 canvas
        // drawn at x=50, y=0, leaving 50-pixel white bands on each side.
        val size = bitmapSource.height
        val resultBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(
            bitmapSource,
            ((size - bitmapSource.width) / 2).toFloat(),
            ((size - bitmapSource.height) / 2).toFloat(),
            null
        )
        //check directory
        val path =
            requireContext().getDir(
                "images",
                Context.MODE_PRIVATE
            )
        //save image
        val imagePath = "${
            File(uri.path ?: "").nameWithoutExtension
        }-resized-${UUID.randomUUID()}.jpg"
        val fos = File(path, imagePath)
        return try {
            val stream: OutputStream = FileOutputStream(fos)
            // Encodes as JPEG at quality 100; the white fill means no transparency is lost, since
            // JPEG has no alpha channel.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            //scan new file to notify system
            MediaScannerConnection.scanFile(
                requireContext().applicationContext,
                arrayOf(fos.toString()),
                null,
                null
            )
            //return uri from new file
            FileProvider.getUriForFile(
                requireContext(),
                ".provider",
                fos
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun showAlertDialog() {
        // The dialog is created before its custom layout is attached, so the dismiss button's
        // listener can close that same instance.
        val dialog = AlertDialog.Builder(requireContext()).create()
        val view = layoutInflater.inflate(R.layout.custom_competition_dialog, null)

        val dismissButton = view.findViewById<TextView>(R.id.dialogDismiss_button)

        dialog.setView(view)

        dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Forwards the project id and its checked state to the view model; the listProjectsToSend
     * observer then refreshes the submit button.
     */
    private val onClickProject: (Long, Boolean) -> Unit = { id, isChecked ->
        viewModel.onClickedProject(id, isChecked)
    }
}
