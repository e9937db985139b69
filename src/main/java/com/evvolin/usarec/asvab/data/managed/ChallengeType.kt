package com.evvolin.usarec.asvab.data.managed

import android.util.Log
import com.evvolin.usarec.asvab.ActionException
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.ControllerException
import com.evvolin.usarec.asvab.ModelException
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * typeID is the number ChallengeConverter stores, so existing entries must keep their IDs.
 */
enum class ChallengeType(val typeID: Int) {
    Quick(0),
    Timed(1);

    companion object {
        /**
         * An unknown ID returns null instead of throwing, after it is logged and reported as a
         * non-fatal error.
         */
        fun fromInt(typeID: Int): ChallengeType? {
            ChallengeType.values().forEach {
                if (typeID == it.typeID) {
                    return it
                }
            }

            // Log an error if we've managed to end up with an invalid type.
            val errorDescription = "invalid type value: $typeID"

            Log.d(
                "asvab",
                "Logging an exception named ${Analytics.Problem.Name.Model.typeString} because \"$errorDescription\""
            )
            FirebaseCrashlytics.getInstance().log(errorDescription)

            // Record a non-fatal exception matching the kind of problem.
            FirebaseCrashlytics.getInstance().recordException(
                when (Analytics.Problem.Name.Model) {
                    Analytics.Problem.Name.Action -> ActionException("Non-Fatal error occurred see log for more information")
                    Analytics.Problem.Name.Controller -> ControllerException("Non-Fatal error occurred see log for more information")
                    Analytics.Problem.Name.Model -> ModelException("Non-Fatal error occurred see log for more information")
                }

            )
            return null
        }
    }
}
