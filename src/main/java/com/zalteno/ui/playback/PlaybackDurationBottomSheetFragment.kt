/*
 * A bottom-sheet dialog that embeds PlaybackDurationFragment, created with false, and reports a
 * selection back to whoever opened it. Callers register a callback through the chainable onSelect.
 * dismissAndSelect runs that callback and then closes the sheet. The ViewModel is scoped to this
 * sheet by viewModels().
 */
package com.zalteno.ui.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalteno.R
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment

class PlaybackDurationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val viewModel: PlayBackDurationViewModel get() = viewModelInstance

    private val viewModelInstance by viewModels<PlayBackDurationViewModel>()

    /**
     * Defaults to a no-op; it lives only in memory, so a sheet recreated by the system starts with
     * the no-op again.
     */
    private var onSelect: () -> Unit = {}

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_playback_duration,
            container,
            false
        )
    }

    /**
     * Returns this so registration can be chained before showing the sheet.
     */
    fun onSelect(onSelect: () -> Unit): PlaybackDurationBottomSheetFragment {
        this.onSelect = onSelect
        return this
    }

    /**
     * The callback runs before dismiss, while the sheet is still attached.
     */
    fun dismissAndSelect() {
        onSelect.invoke()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace rather than add, so a child restored after recreation is swapped instead of
        // duplicated.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, PlaybackDurationFragment.newInstance(false))
            commit()
        }
    }
}
