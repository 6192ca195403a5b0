/*
 * Provides DSL helpers that let an Epoxy ModelCollector add these row models. Each helper creates
 * the generated underscore model, runs the caller's initializer on it to set attributes, and then
 * adds it to the collector. Attributes must therefore be set inside the block, because the model
 * is added right after it returns.
 */
package com.zalteno.ui.notification.list.uimodel

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.deviceNotificationView(modelInitializer:
    DeviceNotificationViewBuilder.() -> Unit) {
    add(DeviceNotificationView_().apply {
        modelInitializer()
    })
}

public inline fun ModelCollector.headerNotificationView(modelInitializer:
    HeaderNotificationViewBuilder.() -> Unit) {
    add(HeaderNotificationView_().apply {
        modelInitializer()
    })
}

public inline fun ModelCollector.noResultView(modelInitializer: NoResultViewBuilder.() -> Unit) {
    add(NoResultView_().apply {
        modelInitializer()
    })
}

public inline fun ModelCollector.systemNotificationView(modelInitializer:
    SystemNotificationViewBuilder.() -> Unit) {
    add(SystemNotificationView_().apply {
        modelInitializer()
    })
}
