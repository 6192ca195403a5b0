package com.zalteno.ui.livestream

/**
 * The screen, for the listeners that [LiveStreamFragment.onResume] attaches.
 */
class ResumeObserver(val fragment: LiveStreamFragment)
