/*
 * Gives Epoxy holders delegated view properties. bindView stores the item view. Each property
 * declared with bind(id) looks up its view by ID on first read and then caches it. Reading such a
 * property before bindView runs fails, because the lateinit view is not yet set.
 */
package com.zalteno.ui.livestream.adddevice

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BaseEpoxyHolder : EpoxyHolder() {

    private lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    /**
     * A missing ID fails with an error that names the property, instead of returning null.
     */
    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<BaseEpoxyHolder, V> = Lazy { holder, property ->
        holder.view.findViewById<V>(id)
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

    private class Lazy<V>(private val initializer: (BaseEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<BaseEpoxyHolder, V> {

        /**
         * A private sentinel marks an empty cache, so a cached null value can still be told apart
         * from one never computed.
         */
        private object EMPTY

        private var value: Any? = EMPTY

        override fun getValue(thisRef: BaseEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
