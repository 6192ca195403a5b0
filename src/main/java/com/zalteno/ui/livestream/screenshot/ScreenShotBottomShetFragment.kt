/*
 * Shows a bottom sheet that previews a screenshot stored in the app's files directory, with
 * optional device-name and date overlays, and saves a composed PNG to a document the user picks.
 * The download button sends an ACTION_CREATE_DOCUMENT request, and onActivityResult opens the
 * returned Uri for writing. saveFile then renders an off-screen layout with loadBitmapFromView,
 * turns it into PNG bytes with bitmapToStream, writes them, and on the main thread shows a success
 * message and dismisses. The checkbox states are shared state: they decide which overlays appear
 * in both the preview and the saved image. The arguments must hold the DEVICE JSON and FILE_NAME.
 */
package com.zalteno.ui.livestream.screenshot

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.gson.Gson
import com.zalteno.R
import com.zalteno.base.extension.MessageType
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.isLandscape
import com.zalteno.base.extension.screenWidth
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.showMessage
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment
import com.zalteno.data.model.Device
import com.zalteno.databinding.BottomSheetScreenShotBinding
import com.zalteno.databinding.LayoutScreenshotBinding
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScreenShotBottomShetFragment : BaseBottomSheetDialogFragment() {

    private var binding: BottomSheetScreenShotBinding by viewLifecycle()
    override val viewModel: ScreenShotViewModel by viewModels()

    /**
     * Resolved once from the FILE_NAME argument inside the app's private files directory, and read
     * both by the preview and by the off-screen render.
     */
    private val file: File by lazy { File(requireContext().filesDir, fileName) }
    /**
     * Captured on first access and then reused, so the preview and a later save show the same date
     * even if time passes in between.
     */
    private val time: LocalDateTime by lazy { LocalDateTime.now() }

    /**
     * Each read parses the DEVICE argument again with a new Gson, so every access yields a fresh
     * Device object.
     */
    private val device: Device
        get() = Gson().fromJson(requireArguments().getString(DEVICE), Device::class.java)

    private val fileName: String?
        get() = requireArguments().getString(FILE_NAME)


    /**
     * Request code that onActivityResult compares against to recognise the document-creation
     * result.
     */
    val CREATE_FILE = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetScreenShotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageStream.load(file)
        binding.buttonDownload.setOnDebouncedClickListener { createFile() }
        binding.buttonCancel.setOnDebouncedClickListener { dismiss() }
        binding.textDeviceName.text = device.name
        binding.imageDevice.setImageResource(device.deviceIcon)
        binding.checkboxDeviceName.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutDeviceName.isVisible = isChecked
        }
        // The listener is attached first so that, if the box starts unchecked, setting it here
        // also makes the overlay visible.
        binding.checkboxDeviceName.isChecked = true
        binding.checkboxDeviceTime.setOnCheckedChangeListener { _, isChecked ->
            binding.textTime.isVisible = isChecked
        }
        binding.checkboxDeviceTime.isChecked = true
        // Pattern gives a two-digit month and day with a four-digit year, separated by slashes.
        binding.textTime.text = time.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
    /**
     * The sheet expands to full height only in landscape.
     */
    override val isFullHeight: Boolean get() = isLandscape()


    private fun createFile() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/png"
            // The suggested name embeds the current milliseconds, so repeated saves propose
            // different names; the user can still change it.
            putExtra(Intent.EXTRA_TITLE, "screenshot${System.currentTimeMillis()}.png")
        }
        startActivityForResult(intent, CREATE_FILE)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing Uri fails one of these checks, and then nothing is
        // written.
        if (requestCode == CREATE_FILE
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.data != null
        ) {
            val pfd: ParcelFileDescriptor? =
                requireContext().contentResolver.openFileDescriptor(data.data!!, "w")
            if (pfd != null) {
                saveFile(pfd)
            }

        }
    }

    private fun saveFile(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on the IO dispatcher in the view's lifecycle scope, so the work is cancelled if the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fileOutputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)

                // The whole image is rendered and encoded in memory before any byte reaches the
                // descriptor.
                val byteArray = bitmapToStream(loadBitmapFromView()).readBytes()
                fileOutputStream.write(byteArray)
                Timber.d("start write file")
                fileOutputStream.close()
                Timber.d("done write file")
                // The message and dismiss touch the UI, so they switch back to the main thread.
                withContext(Dispatchers.Main) {
                    showMessage(
                        this@ScreenShotBottomShetFragment,
                        MessageType.Success(
                            SpannableString(
                                getString(
                                    R.string.screenshot_downloaded
                                )
                            )
                        )
                    )
                    dismiss()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                Timber.e(e)
                e.printStackTrace()
            } finally {
                // Closes the descriptor on success and on every caught failure alike.
                parcelFileDescriptor.close()
            }
        }
    }

    /**
     * Encodes fully into memory and wraps a copy of the bytes; the caller reads them all back at
     * once.
     */
    internal fun bitmapToStream(bitmap: Bitmap): InputStream {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        val bytes = out.toByteArray()
        return ByteArrayInputStream(bytes)
    }

    /**
     * Renders the screenshot together with the selected device name and time overlays
     * into an off-screen bitmap on a white background.
     */
    internal fun loadBitmapFromView(): Bitmap {
        // The layout is inflated without a parent or window, so it needs an explicit measure and
        // layout before it can draw.
        val screenshotBinding = LayoutScreenshotBinding.inflate(layoutInflater)
        screenshotBinding.imageStream.setImageURI(Uri.fromFile(file))
        screenshotBinding.textDeviceName.text = device.name
        screenshotBinding.textTime.text = time.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        screenshotBinding.imageDevice.setImageResource(device.deviceIcon)
        // Overlay visibility copies the current checkbox states, so the saved image matches what
        // the user chose in the preview.
        screenshotBinding.layoutDeviceName.isVisible = binding.checkboxDeviceName.isChecked
        screenshotBinding.textTime.isVisible = binding.checkboxDeviceTime.isChecked
        screenshotBinding.root.apply {
            // Both specs are EXACTLY, so the size is screen width by getPx(400) whatever the
            // content needs.
            measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getPx(400), View.MeasureSpec.EXACTLY)
            )
        }
        val width = screenshotBinding.root.measuredWidth
        val height = screenshotBinding.root.measuredHeight
        Timber.d(width.toString())
        Timber.d(height.toString())
        // ARGB_8888 uses four bytes per pixel; for example, 1080 by 1050 pixels takes 4,536,000
        // bytes.
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // The white fill comes first so that transparent areas of the layout end up white in the
        // PNG.
        c.drawColor(Color.WHITE)
        // Layout must come after measure and before draw; otherwise the children have no positions
        // or sizes and draw nothing.
        screenshotBinding.root.layout(0, 0, width, height)
        screenshotBinding.root.draw(c)
        return b
    }

    companion object {
        /**
         * These values serve only as argument keys.
         */
        const val DEVICE = "DEVICE url"
        const val FILE_NAME = "FILE_NAME IMAGE_BYTE_ARRAY"
    }
}
