package com.zalteno.ui.home

import androidx.fragment.app.Fragment

/**
 * screenKey is the fragment tag, and getInstance is called only when the tab is first added.
 */
abstract class Screen(tag: String) {
    val screenKey = tag
    abstract fun getInstance(): Fragment
}
