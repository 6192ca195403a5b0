/*
 * Base for Epoxy models that bind through a ViewBinding. Each holder is created from the concrete
 * model class, and bind casts the holder's binding to T before running the subclass's T.bind().
 */
package com.zalteno.base.views

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        return ViewBindingHolder(this::class.java)
    }

    abstract fun T.bind()

    /**
     * Unchecked: the holder must yield a binding of type T, or this cast fails at bind time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }
}
