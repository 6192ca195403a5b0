/*
 * screenKey tags the tab's fragment, and instance supplies the fragment added on first selection.
 */
package com.zalteno.ui.home

import androidx.fragment.app.Fragment

abstract class Screen(val screenKey: String) {
    abstract val instance: Fragment
}
