/*
 * Walks the model class's superclass chain to the parameterized ViewBindingEpoxyModelWithHolder,
 * takes its type argument, and calls that class's static bind(View) by reflection.
 */
package com.zalteno.base.views

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Binds an Epoxy row's view with the ViewBinding class that its model names as the type argument
 * of ViewBindingEpoxyModelWithHolder.
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        // invoke gets null as its receiver because bind is a static method; the result is cast to
        // ViewBinding.
        viewBinding = bindingClass().getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(): Class<*> {
        var type: Type? = epoxyModelClass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
                return type.actualTypeArguments[0] as Class<*>
            }
            // Moves one level up: a parameterized type is swapped for its raw class before
            // genericSuperclass is asked, which gives null past Object and ends the loop.
            type = ((type as? ParameterizedType)?.rawType ?: type as Class<*>).let { (it as Class<*>).genericSuperclass }
        }
        throw IllegalStateException("$epoxyModelClass names no ViewBinding")
    }
}
