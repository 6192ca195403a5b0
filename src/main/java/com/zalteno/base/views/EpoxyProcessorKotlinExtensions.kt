/*
 * Kotlin DSL helpers that create a generated model, run the caller's configuration block on it,
 * then add it to the collector.
 */
package com.zalteno.base.views

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.loadingView(modelInitializer: LoadingViewBuilder.() -> Unit) {
    add(LoadingView_().apply { modelInitializer() })
}

fun ModelCollector.spaceView(modelInitializer: SpaceViewBuilder.() -> Unit) {
    add(SpaceView_().apply { modelInitializer() })
}
