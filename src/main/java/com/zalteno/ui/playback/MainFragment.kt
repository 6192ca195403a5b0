/*
 * Container fragment that places a PlaybackDurationFragment in its child container with slide
 * animations the first time it is created. It also forwards hidden-state changes to whichever
 * child currently occupies that container.
 */
package com.zalteno.ui.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalteno.R
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.ui.home.HomeViewModel

class MainFragment : BaseFragment() {

    override val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs only on a fresh start. After recreation the child fragment manager restores
        // the existing child, and replacing it again would throw that restored child away.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                )
                .replace(R.id.child_fragment_container, PlaybackDurationFragment.newInstance(true))
                .commit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing this fragment does not notify its children, so the hidden flag is
        // passed on to the current child by hand.
        childFragmentManager.findFragmentById(R.id.child_fragment_container)?.onHiddenChanged(hidden)
    }
}
