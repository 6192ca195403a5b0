/*
 * Shows one device notification with its notes in a RecyclerView, and lets the user add a note and
 * save an attachment to a file they choose. The notification comes in as JSON in a navigation
 * argument and is handed to the view model once. Each emission of the view model's detail flow
 * rebuilds the list: a header, then a spacer and a note for each note (or a placeholder), then a
 * closing spacer. A download runs in steps: downloadImage keeps the response stream in streamFile,
 * createFile asks the system for a destination, and onActivityResult passes the opened descriptor
 * to saveFile, which copies the stream on the IO dispatcher.
 */
package com.zalteno.ui.notification.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.request.Disposable
import com.google.gson.Gson
import com.zalteno.R
import com.zalteno.base.extension.KeyboardEventListener
import com.zalteno.base.extension.MessageType
import com.zalteno.base.extension.getKeyboardHeight
import com.zalteno.base.extension.hideKeyBoard
import com.zalteno.base.extension.px
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.showKeyBoard
import com.zalteno.base.extension.showMessage
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.network.Result
import com.zalteno.base.views.spaceView
import com.zalteno.data.model.DeviceNotification
import com.zalteno.databinding.FragmentNotificationDetailBinding
import com.zalteno.ui.notification.detail.uimodel.emptyNoteView
import com.zalteno.ui.notification.detail.uimodel.noteView
import com.zalteno.ui.notification.detail.uimodel.notificationDetailHeaderView
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.LayerDrawableBuilder

class NotificationDetailFragment : BaseFragment() {
    private var binding: FragmentNotificationDetailBinding by viewLifecycle()
    override val viewModel: NotificationDetailViewModel by viewModels()
    private val args: NotificationDetailFragmentArgs by navArgs()
    /**
     * Parsed from the argument string on first access and reused afterwards, including for the
     * note id in the send handler.
     */
    private val deviceNotification: DeviceNotification by lazy {
        Gson().fromJson(args.deviceNotification, DeviceNotification::class.java)
    }
    /**
     * Keeps the last measured height across hide events, so the hide scroll reverses the earlier
     * show scroll by the same amount.
     */
    private var keyboardHeight: Int = 0
    /**
     * Holds the downloaded body between downloadImage and saveFile, because the destination is
     * picked in another activity; saveFile reads it to the end and closes it through use.
     */
    var streamFile: InputStream? = null
    var disposable: Disposable? = null
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    val CREATE_FILE = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setKeyBoardMode()

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send icon shows only while there is text; clearing the field after sending
                // hides it again.
                binding.imageSend.isVisible = s.toString().isNotEmpty()
            }

        })

        // Seeds the view model only on a fresh entry, not when state is restored or the fragment
        // returns from the back stack.
        if (!isFromBackStack() && savedInstanceState == null) {
            viewModel.setDeviceNotification(deviceNotification)
        }
        // Collected in the view owner's scope, so collection is tied to the view's lifecycle.
        viewModel.deviceNotificationDetailFlow.onEach { deviceNotification ->
            binding.recyclerView.withModels {
                notificationDetailHeaderView {
                    id("notificationDetailHeaderView")
                    deviceNotification(deviceNotification)
                    addNote {
                        showKeyBoard(binding.editText)
                    }
                    action {
                        hideKeyBoard(binding.editText)
                    }
                    downloadAttach { (url, fileUrl) ->
                        downloadImage(url, fileUrl)
                    }
                }
                // Index-based ids keep each spacer and note model distinct; a null list adds
                // nothing here and is handled as empty below.
                deviceNotification.notes?.forEachIndexed { index, notesItem ->
                    spaceView {
                        id("spaceView $index")
                        spaceDp(16)
                    }
                    noteView {
                        id("noteView $index")
                        notesItem(notesItem)
                        action {
                            hideKeyBoard(binding.editText)
                        }
                    }
                }
                if (deviceNotification.notes.isNullOrEmpty()) {
                    spaceView {
                        id("spaceView empty")
                        spaceDp(24)
                    }
                    emptyNoteView {
                        id("emptyNoteView")
                    }
                }
                spaceView {
                    id("spaceView end")
                    spaceDp(16)
                }
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Position 2 is the first note, after the header and its spacer. For example, if
                // the first fully visible item is 5, the list jumps to 2 and, 100 ms later, shifts
                // 8 dp toward the top so a little of the content above shows.
                if (viewModel.isNeedScroll && layoutManager.findFirstCompletelyVisibleItemPosition() > 2) {
                    Timber.d("scroll")
                    binding.recyclerView.scrollToPosition(2)
                    viewOwnerLifecycleScope().launch {
                        delay(100)
                        binding.recyclerView.scrollBy(0, (-8).px)
                    }
                }
            }

        }.launchIn(viewOwnerLifecycleScope())


        // The white layer is inset 3 dp from the top, so the #FCFCFC layer shows only as a thin
        // strip along the input's top edge.
        binding.layoutInput.background = LayerDrawableBuilder().add(
            DrawableBuilder().solidColor(Color.parseColor("#FCFCFC")).build()
        ).add(DrawableBuilder().solidColor(Color.WHITE).build()).insetTop(3.px).build()

        binding.editText.background = DrawableBuilder()
            .cornerRadius(8.px).solidColor(Color.parseColor("#0D000000")).build()

        binding.imageSend.apply {
            // View.setForeground needs API 23, so older devices get no ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = DrawableBuilder().cornerRadius(8.px).rippleColor(Color.DKGRAY).ripple().build()
            }
            setOnDebouncedClickListener {
                // Sends the note for this notification, then clears the field, which also hides
                // the send icon through the watcher.
                viewModel.addNote(deviceNotification.id, binding.editText.text.toString())
                binding.editText.setText("")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // On show, the list scrolls down by the freshly measured keyboard height. On hide, it
        // scrolls back up by the last stored height.
        viewOwnerLifecycle().addObserver(KeyboardEventListener(
                requireActivity() as AppCompatActivity
        ) { isKeyBoardShowing ->
            if (isKeyBoardShowing) {
                keyboardHeight = getKeyboardHeight(requireContext())
            }
            Timber.d("keyboard $isKeyBoardShowing : $keyboardHeight")
            binding.recyclerView.smoothScrollBy(
                    0, if (isKeyBoardShowing) keyboardHeight else keyboardHeight * -1
            )
        })

        setStatusBarColor(R.color.white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    private fun downloadImage(url: String, fileUrl: String) {
        // Closes any earlier stream that was never saved before a new download replaces it.
        streamFile?.close()
        streamFile = null
        viewOwnerLifecycleScope().launch {
            showProgress(true)
            // A Value carries the response body, whose stream is kept before the save dialog
            // opens. A Failure shows its error message instead.
            when (val result = accountRepo.downloadFile(url)) {
                is Result.Value -> {
                    val body = result.value
                    streamFile = body.byteStream()
                    createFile(fileUrl)
                }
                is Result.Failure -> {
                    showMessage(this@NotificationDetailFragment, MessageType.Error(SpannableString(result.error.errorMessage.toString())))
                }
            }
            // Runs after either branch, so the progress indicator is always hidden again.
            showProgress(false)
        }
    }

    private fun createFile(fileUrl: String) {
        // For example, a URL ending in "report.pdf" gives "pdf" and then "application/pdf"; an
        // unknown extension gives a null type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setType(type)
            // The suggested name is "file" plus the current millis and the URL's extension.
            putExtra(Intent.EXTRA_TITLE, "file${System.currentTimeMillis()}.$extension")
        }
        startActivityForResult(intent, CREATE_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // A cancelled picker or another request code is ignored, and streamFile stays open until
        // the next download closes it.
        if (requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK) {
            if (resultData != null && resultData.data != null) {

                // Opened in write mode; a null descriptor skips saving.
                requireContext().contentResolver.openFileDescriptor(resultData.data!!, "w")?.also { parcelFileDescriptor ->
                    // Perform operations on the parcelFileDescriptor
                    saveFile(parcelFileDescriptor)
                }
            }
        }
    }

    private fun saveFile(parcelFileDescriptor: ParcelFileDescriptor) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // With no stream there is nothing to write, but the descriptor is still closed before
            // returning.
            if (streamFile == null) {
                parcelFileDescriptor.close()
                return@launch
            }
            try {
                val fileOutputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)
                // Reads the whole body into memory in one step and closes the input stream
                // afterwards.
                fileOutputStream.write(streamFile!!.use { it.readBytes() })
                Timber.d("start write file")
                fileOutputStream.close()
                Timber.d("done write file")
                // Switches to the main thread because showing the message touches the UI.
                withContext(Dispatchers.Main) {
                    showMessage(this@NotificationDetailFragment, MessageType.Success(SpannableString(getString(R.string.downloaded))))
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                e.printStackTrace()
            } finally {
                // The descriptor is closed on success and on every caught failure.
                parcelFileDescriptor.close()
            }
        }
    }
}
