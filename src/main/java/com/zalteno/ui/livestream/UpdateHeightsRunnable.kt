/*
 * Recomputes recycler item heights from the view state, then applies its span count and refreshes
 * item decoration.
 */
package com.zalteno.ui.livestream

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.launch

/**
 * Class [UpdateHeightsRunnable] runnable for updating item heights
 */
class UpdateHeightsRunnable(
	private val parent: ControlsSetup,
	private val viewState: LiveStreamViewState
) : Runnable {
	override fun run() {
		parent.fragment.run {
			viewOwnerLifecycleScope().launch {
				// Suspends until the lifecycle is at least CREATED; null device entries map to
				// null.
				withStateAtLeast(Lifecycle.State.CREATED) {
					updateHeightItemRecyclerView(viewState.devices.map { it?.device },
						viewState.orientation, viewState.spanCount)
					layoutManager.spanCount = viewState.spanCount

					refreshItemDecoration()
				}
			}
		}
	}
}
