/*
 * Serializable sealed set of alert kinds, with Confirm as its only case.
 */
package com.zalteno.base.fragment

import java.io.Serializable

sealed class AlertType : Serializable {
    object Confirm : AlertType()
}
