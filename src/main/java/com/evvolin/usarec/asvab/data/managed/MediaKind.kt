package com.evvolin.usarec.asvab.data.managed

import android.util.Log
import com.evvolin.usarec.asvab.ActionException
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.ControllerException
import com.evvolin.usarec.asvab.ModelException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Json

/**
 * typeID is the integer that gets stored; the JSON name of Image is "image".
 */
enum class MediaKind(val typeID: Int) {
  @Json(name = "image")
  Image(0);

  companion object {
    /**
     * An unknown typeID does not throw. It returns null and records a non-fatal report.
     */
    fun fromInt(typeID: Int): MediaKind? {
      for (kind in values()) {
        if (typeID == kind.typeID) {
          return kind
        }
      }

      val name = Analytics.Problem.Name.Model
      val message = "invalid type value: $typeID"
      Log.d("asvab", "Logging an exception named ${name.typeString} because \"$message\"")
      FirebaseCrashlytics.getInstance().log(message)
      // The exception only carries a generic text. The actual value appears in the Crashlytics log
      // entry written just before it.
      val exception: Exception = when (name) {
        Analytics.Problem.Name.Model ->
          ModelException("Non-Fatal error occurred see log for more information")
        Analytics.Problem.Name.Action ->
          ActionException("Non-Fatal error occurred see log for more information")
        Analytics.Problem.Name.Controller ->
          ControllerException("Non-Fatal error occurred see log for more information")
      }
      FirebaseCrashlytics.getInstance().recordException(exception)
      return null
    }
  }
}
