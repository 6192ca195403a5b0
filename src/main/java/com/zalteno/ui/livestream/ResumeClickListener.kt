/*
 * Click listener that hides the add-device panel on the observer's fragment only in landscape;
 * portrait clicks do nothing.
 */
package com.zalteno.ui.livestream

import android.view.View
import com.zalteno.base.extension.isLandscape

class ResumeClickListener constructor(private val observer: ResumeObserver) : View.OnClickListener {
    override fun onClick(view: View) {
        if (observer.fragment.isLandscape()) {
            observer.fragment.setHideAddDevice()
        }
    }
}
