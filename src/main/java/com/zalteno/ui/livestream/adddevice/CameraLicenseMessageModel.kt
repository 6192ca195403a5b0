/*
 * An Epoxy model that shows a camera license message. It renders a label followed by used and
 * total license counts from accountStat, plus an underlined upgrade button. A click on the button
 * goes through a debounced listener to onUpgrade. A click on the root layout calls action. Both
 * lambdas are lateinit, so they must be set before the model binds.
 */
package com.zalteno.ui.livestream.adddevice

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.airbnb.epoxy.EpoxyAttribute
import com.zalteno.R
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.views.ViewBindingEpoxyModelWithHolder
import com.zalteno.data.model.AccountStat
import com.zalteno.databinding.MessageCameraLicenseViewBinding

abstract class CameraLicenseMessageModel : ViewBindingEpoxyModelWithHolder<MessageCameraLicenseViewBinding>() {
    @EpoxyAttribute
    var accountStat: AccountStat? = null

    @EpoxyAttribute
    lateinit var onUpgrade: () -> Unit

    @EpoxyAttribute
    lateinit var action: () -> Unit

    override fun MessageCameraLicenseViewBinding.bind() {
        with(root.context) {
            textMessage.text = SpannableStringBuilder().apply {
                append(typeFaceSpan(getString(R.string.camera_licenses), R.font.poppins_regular))
                append(" ")
                append(
                    typeFaceSpan(
                        message = "${accountStat?.cameraLicenseUsed()}/${accountStat?.cameraLicenseTotal()}",
                        font = R.font.poppins_medium,
                    )
                )
            }

            buttonUpgrade.text = SpannableStringBuilder().apply {
                val spanUnder = UnderlineSpan()
                // The start is captured before appending, so the underline spans only the upgrade
                // text. For example, on an empty builder it runs from 0 to the appended length.
                val start = length
                append(typeFaceSpan(getString(R.string.upgrade), R.font.poppins_medium))
                setSpan(spanUnder, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            buttonUpgrade.setOnDebouncedClickListener { onUpgrade() }

            layoutRoot.setOnClickListener {
                action()
            }
        }
    }
}
