/*
 * Groups devices under one location, with a mutable isExpand flag starting true.
 */
package com.zalteno.data.model

data class DeviceGroup(
    val location: Location? = Location(),
    val devices: List<Device> = emptyList(),
    var isExpand: Boolean = true
)
