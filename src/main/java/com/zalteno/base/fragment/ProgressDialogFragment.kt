/*
 * A DialogFragment that shows a full-window spinner layout. It is created through newInstance and
 * shown by BaseFragment under a fixed tag. The user can't dismiss it; only code can.
 */
package com.zalteno.base.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalteno.databinding.FragmentProgressDialogBinding

/**
 * A spinner over the screen while its work runs; it can't be cancelled by the user.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by the back key and by touches outside the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window lets only the layout's spinner show; the safe calls cover an
        // instance that has no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FragmentProgressDialogBinding.inflate(inflater, container, false).root
    }

    companion object {
        fun newInstance() = ProgressDialogFragment()
    }
}
