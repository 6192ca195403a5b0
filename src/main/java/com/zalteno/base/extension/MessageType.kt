/*
 * Tags styled text as a success or an error, exposing it through one shared message property.
 */
package com.zalteno.base.extension

import android.text.SpannableString

sealed class MessageType(val message: SpannableString){
    data class Success(val messageSuccess:SpannableString):MessageType(messageSuccess)
    data class Error(val messageError: SpannableString):MessageType(messageError)
}
