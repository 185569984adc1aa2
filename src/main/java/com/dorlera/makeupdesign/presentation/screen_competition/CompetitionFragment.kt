/*
 * Collects a name and a set of selected projects, then sends their images to a fixed email address
 * as attachments. initView wires the buttons, the terms toggle and the name watcher, and
 * initViewModel reacts to the view model's LiveData. Submit asks the view model to check the data,
 * and its answers come back through the isEmptyName, isEmptyProjectList and toSend observers. A
 * positive toSend either opens the offer screen or builds an email whose attachments are square
 * JPEG copies of each project's miniature. The send launcher's result shows a dialog and raises
 * the send count, which the next submit checks.
 */
package com.dorlera.makeupdesign.presentation.screen_competition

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.databinding.FragmentCompetitionBinding
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.getViewModelFactory
import com.dorlera.makeupdesign.utils.isInternetAvailable
import com.dorlera.makeupdesign.utils.logEvent
import com.dorlera.makeupdesign.utils.showTerms
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class CompetitionFragment : Hilt_CompetitionFragment() {
    private var _binding: FragmentCompetitionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var billingContract: BillingContract

    private val viewModel: CompetitionViewModel by viewModels { getViewModelFactory(this) }
    private var projectAdapter: ProjectAdapter? = null

    private var isShowTerms = false

    /**
     * Each call flips the flag and returns the new value, so the first call returns true, the
     * second false, and so on.
     */
    private fun isShowTerms(): Boolean {
        isShowTerms = !isShowTerms
        return isShowTerms
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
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
        // Clears the reference once the view is gone, so the fragment holds no destroyed views;
        // later binding access throws.
        _binding = null
    }

    private fun initView() {
        logEvent("go_to_screen", "Name", "Competition")
        binding.apply {
            buttonClose.setOnClickListener {
                requireActivity().onBackPressed()
            }

            buttonSubmit.setOnClickListener {
                // The outcome is not returned here; it arrives asynchronously through the
                // observers set up in initViewModel.
                viewModel.checkData(binding.etName.text.toString())
            }

            buttonOk.setOnClickListener {
                // The sent and error windows share the progressBg overlay, so closing either one
                // also hides it.
                sentWindow.visibility = View.GONE
                progressBg.visibility = View.GONE
            }

            buttonErrorOk.setOnClickListener {
                errorWindow.visibility = View.GONE
                progressBg.visibility = View.GONE
            }

            conditionsCompetition.setOnTouchListener(clickListener)

            etName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Re-check the submit button on every keystroke
                    isSubmitButtonEnabled(isDataValid())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    private val clickListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Receives the freshly toggled state, so the first press passes true and the next
            // passes false.
            showTerms(
                binding.conditionsCompetition,
                binding.buttonSubmitContainer,
                isShowTerms()
            )
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling.
        // One tap delivers several touch events, and only the press toggles the terms.
        false
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button state from the current text and selection each time the screen
        // returns to the foreground.
        isSubmitButtonEnabled(isDataValid())
    }

    private fun isSubmitButtonEnabled(value: Boolean) {
        if (value) {
            binding.buttonSubmit.alpha = 1f
            binding.buttonSubmit.isEnabled = true
        } else {
            // A disabled button is also dimmed to 60% opacity, so its state is visible.
            binding.buttonSubmit.alpha = 0.6f
            binding.buttonSubmit.isEnabled = false
        }
    }


    // Click on Project
    private val onClickProject: (Long, Boolean) -> Unit = { projectId, isSelected ->
        viewModel.onClickedProject(projectId, isSelected)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and never
     * touch a cleared binding.
     */
    private fun initViewModel() {

        viewModel.isEmptyName.observe(viewLifecycleOwner) { isEmptyName ->
            if (isEmptyName == true)
                Toast.makeText(
                    requireContext(),
                    requireContext().getText(R.string.enter_name), Toast.LENGTH_SHORT
                ).show()
        }


        viewModel.isEmptyProjectList.observe(viewLifecycleOwner) { isEmptyProjectList ->
            if (isEmptyProjectList == true)
                Toast.makeText(
                    requireContext(),
                    requireContext().getText(R.string.select_project), Toast.LENGTH_SHORT
                ).show()
        }

        viewModel.toSend.observe(viewLifecycleOwner) {
            if (it == true) {

                if (isInternetAvailable(requireContext())) {
                    // Without premium, a send count of 2 or more opens the offer screen with the
                    // competition flag. For example, count 1 sends the email and count 2 opens the
                    // offer. With premium the email is always sent.
                    if (viewModel.getSendTryCount() >= 2 && !billingContract.isPremiumActivated()) {
                        findNavController().navigate(
                            R.id.offerFragment,
                            bundleOf("is_competition_offer_key" to true)
                        )
                    } else {
                        // A null selection falls back to an empty list, which produces an email
                        // with no attachments.
                        sendEmailWithAttachments(
                            binding.etName.text.toString(),
                            viewModel.listProjectsToSend.value ?: emptyList()
                        )
                    }
                } else Toast.makeText(
                    requireContext(),
                    requireContext().getText(R.string.error_internet),
                    Toast.LENGTH_SHORT
                ).show()

            }

        }

        viewModel.projectsList.observe(viewLifecycleOwner) {
            // Each emission replaces the whole adapter, so the list is rebuilt from the new data
            // rather than updated in place.
            projectAdapter = ProjectAdapter(onClickProject, it)
            binding.projectsRecycler.adapter = projectAdapter
        }

        viewModel.listProjectsToSend.observe(viewLifecycleOwner) {
            isSubmitButtonEnabled(isDataValid())
        }
    }

    private fun isDataValid(): Boolean {
        // True only when the name has a non-whitespace character and at least one project is
        // selected; a null selection counts as empty.
        return !(binding.etName.text.isNullOrBlank() || viewModel.listProjectsToSend.value.isNullOrEmpty())

    }

    private fun sendEmailWithAttachments(senderName: String, works: List<DomainFace>) {
        val emailIntent = createEmailIntent(senderName)

        val resultUris = ArrayList<Uri>()
        // Works without a miniature and images that fail to resize are skipped, so there can be
        // fewer attachments than selected works.
        for (work in works.map { it.miniature }) {
            work?.let {
                val resizedFile = resizeImage(it)
                resizedFile?.let(resultUris::add)
            }
        }

        // The ArrayList goes through the Serializable overload of putExtra.
        emailIntent.putExtra(Intent.EXTRA_STREAM, resultUris as Serializable)
        try {
            // Log an event for analytics
            logEvent("Submit")
            // If launching throws, for example because no activity handles the intent, the error
            // is only printed and the launcher callback never runs.
            sendEmailLauncher.launch(emailIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createEmailIntent(senderName: String): Intent {
        return Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            // This MIME type narrows the candidate apps to those that handle email messages.
            type = EmailIntentConstants.EMAIL_INTENT_TYPE_KEY
            // Lets the receiving app read the FileProvider content URIs in the stream extra.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_EMAIL, arrayOf(EmailIntentConstants.EMAIL_ADDRESS))
            putExtra(Intent.EXTRA_SUBJECT, senderName)
        }
    }

    /**
     * Pads or crops the image to a square whose side equals its height, on a white background. It
     * saves the result as a JPEG in the app's private images directory and returns a content URI
     * through the packageName.provider authority. Returns null if loading or saving fails.
     */
    private fun resizeImage(uri: Uri): Uri? {
        // Получаем исходное изображение
        val bitmap = try {
            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        // Определяем размеры для квадратного изображения
        val squareSize = bitmap.height

        // Создаем новое квадратное изображение с белым фоном
        val resizedBitmap = Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resizedBitmap)
        canvas.drawColor(Color.WHITE)

        // Вычисляем координаты, чтобы расположить исходное изображение в центре
        val left = (squareSize - bitmap.width) / 2
        // top is always 0 because the side equals the height. For a 600x800 portrait, left is 100,
        // leaving white bands. For an 800x600 landscape, left is -100, cutting 100 pixels from
        // each side.
        val top = (squareSize - bitmap.height) / 2

        // Вписываем изображение на новый Bitmap
        canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), null)

        // Создаем файл для сохранения нового изображения
        val imagesDir = requireContext().getDir("images", Context.MODE_PRIVATE)
        // The random UUID keeps repeated sends from overwriting each other. A null path gives an
        // empty base name, such as "-resized-<uuid>.jpg".
        val fileName = "${File(uri.path ?: "").nameWithoutExtension}-resized-${UUID.randomUUID()}.jpg"
        val resizedFile = File(imagesDir, fileName)

        try {
            // Сохраняем новое изображение в файл
            val outputStream = FileOutputStream(resizedFile)
            // Quality 100 keeps JPEG compression loss to a minimum, at the cost of larger files.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

            // Обновляем галерею медиа-файлов
            MediaScannerConnection.scanFile(
                requireContext().applicationContext,
                arrayOf(resizedFile.toString()),
                null,
                null
            )

            // Возвращаем Uri для нового файла
            return FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", resizedFile)
        } catch (e: IOException) {
            // On failure, control falls through to the final return, so callers get null.
            e.printStackTrace()
        }

        // Возвращаем null в случае ошибки
        return null
    }

    /**
     * Registered as a field initializer, because activity result callbacks must be registered
     * before the fragment is started. The callback runs whatever the result code is, including
     * when the user backs out of the email app.
     */
    private val sendEmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showAlertDialog()
            viewModel.increaseSendCount()
        }

    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // The dialog is created before its view is set; setView must happen before show for the
        // custom layout to appear.
        val dialog = builder.create()

        val inflater = layoutInflater
        // Inflating with a null root means the layout's root layout parameters are not applied.
        val dialogLayout = inflater.inflate(R.layout.custom_competition_dialog, null)

        val dismissButton: TextView = dialogLayout.findViewById(R.id.dialogDismiss_button)

        dialog.setView(dialogLayout)
        dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Used only by createEmailIntent to fill the type and recipient of the email intent.
     */
    object EmailIntentConstants {
        const val EMAIL_INTENT_TYPE_KEY = "message/rfc822"
        const val EMAIL_ADDRESS = "contest@entries.example"
    }
}
