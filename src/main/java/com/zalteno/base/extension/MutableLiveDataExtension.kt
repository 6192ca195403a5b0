/*
 * Returns this same instance typed as read-only LiveData, so no copy is made and callers see no
 * setters.
 */
package com.zalteno.base.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData():LiveData<T> = this
