// Stand-in for the Firebase Analytics Kotlin extensions: builds the parameter Bundle and hands events to the
// FirebaseAnalytics stand-in, which writes them to Logcat. Only the members the app calls. See README.md.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance by lazy { FirebaseAnalytics() }

val Firebase.analytics: FirebaseAnalytics
    get() = instance

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    fun param(key: String, value: Double) = bundle.putDouble(key, value)
}
