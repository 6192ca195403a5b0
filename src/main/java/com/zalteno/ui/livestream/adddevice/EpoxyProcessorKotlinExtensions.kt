/*
 * Adds one DSL builder per Epoxy model for building lists in a ModelCollector block. Each creates
 * the generated model subclass, runs the caller's block on its builder to set attributes, and adds
 * the model to the collector.
 */
package com.zalteno.ui.livestream.adddevice

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.cameraLicenseMessage(modelInitializer: CameraLicenseMessageModelBuilder.() -> Unit) {
    add(CameraLicenseMessageModel_().apply { modelInitializer() })
}

fun ModelCollector.device(modelInitializer: DeviceModelBuilder.() -> Unit) {
    add(DeviceModel_().apply { modelInitializer() })
}

fun ModelCollector.header(modelInitializer: HeaderModelBuilder.() -> Unit) {
    add(HeaderModel_().apply { modelInitializer() })
}

fun ModelCollector.noCameraLicense(modelInitializer: NoCameraLicenseModelBuilder.() -> Unit) {
    add(NoCameraLicenseModel_().apply { modelInitializer() })
}
