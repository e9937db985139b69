// Stand-in for Firebase Analytics: no service is reached; each event and user property is written to Logcat
// (tag "FirebaseAnalytics") with its parameters. Only the members the app calls. See README.md, "Stand-ins".
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "event $name {$text}")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name=$value")
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val CONTENT_TYPE = "content_type"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val LEVEL_NAME = "level_name"
    }

    object Event {
        const val SELECT_ITEM = "select_item"
        const val SCREEN_VIEW = "screen_view"
        const val SHARE = "share"
        const val LEVEL_START = "level_start"
        const val LEVEL_END = "level_end"
        const val TUTORIAL_BEGIN = "tutorial_begin"
        const val TUTORIAL_COMPLETE = "tutorial_complete"
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
