package com.zalteno.base.extension

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalteno.R
import com.zalteno.databinding.ToastLayoutRootBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that lives as long as the fragment's view: set in onCreateView, cleared when the
 * view is destroyed.
 */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the view's lifetime")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
            this.value = value
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }

fun Fragment.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Fragment.currentScreenOrientation(): Int = resources.configuration.orientation

fun Fragment.setLandscape() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun Fragment.setPortrait() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * Navigates only when the action leads somewhere from the current destination, so a second tap
 * during a transition does nothing.
 */
fun Fragment.navigateSafe(directions: NavDirections) {
    val navController = findNavController()
    val from = navController.currentDestination ?: navController.graph
    if (from.getAction(directions.actionId) != null) navController.navigate(directions)
}

/**
 * Empties the back stack, the graph itself included.
 */
fun Fragment.popAllBackStack() {
    findNavController().run { popBackStack(graph.id, true) }
}

/**
 * Shows the message in the app's toast: a tick for success, a warning sign for an error.
 */
fun Fragment.showMessage(type: MessageType) {
    val binding = ToastLayoutRootBinding.inflate(LayoutInflater.from(requireContext()))
    binding.textMessage.text = type.message
    binding.image.setImageResource(if (type is MessageType.Success) R.drawable.ic_toast_success else R.drawable.ic_toast_error)
    Toast(requireContext()).apply {
        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = Toast.LENGTH_LONG
        @Suppress("DEPRECATION")
        view = binding.root
    }.show()
}

@JvmName("showMessageIn")
fun showMessage(fragment: Fragment, type: MessageType) = fragment.showMessage(type)
