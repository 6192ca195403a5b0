/*
 * Turns the Firebase Messaging token task into a suspending call that resumes with the
 * registration token, or with an empty string if the task fails or has no result.
 */
package com.zalteno.data

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

suspend fun deviceToken(): String = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.d("Fetching FCM registration token failed")
                    cont.resume("")
                    // Returning here keeps the continuation from being resumed a second time
                    // below.
                    return@addOnCompleteListener
                }
                val token = task.result
                Timber.d("FCM registration token received")
                cont.resume(token ?: "")
            }
    }
