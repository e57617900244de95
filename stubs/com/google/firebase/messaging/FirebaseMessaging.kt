// Stand-in for Firebase Cloud Messaging: a fixed local token; messages come only from tests.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {

    var fixedToken: String = "local-fcm-token"

    val token: Task<String>
        get() = Task.forResult(fixedToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
