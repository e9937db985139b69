/*
 * Defines two reminder kinds, each with a fixed reminder ID, an analytics label and a delay, and
 * maps IDs back to kinds.
 */
package com.evvolin.usarec.asvab

/**
 * One day in milliseconds: 24 × 60 × 60 × 1000.
 */
private const val DAY_MILLIS = 86400000L
private const val twoDaysDelay = 2 * DAY_MILLIS
private const val fourteenDaysDelay = 14 * DAY_MILLIS

enum class NotificationType (private val reminderID: Int, val analyticValue: String) {
    TwoDays(5467, "two_days"),
    FourteenDays(2342, "fourteen_days");

    fun getReminderID() : Int{
        return this.reminderID
    }

    /**
     * Example: TwoDays gives 2 × 86,400,000 = 172,800,000 ms.
     */
    fun getNotificationDelayMillis() : Long{
        return when(this){
            TwoDays -> twoDaysDelay
            FourteenDays -> fourteenDaysDelay
        }
    }

    companion object{

        /**
         * Reverses getReminderID: 5467 gives TwoDays and 2342 gives FourteenDays.
         */
        fun fromReminderID(reminderID: Int) : NotificationType{
            return if(reminderID == TwoDays.getReminderID()){
                TwoDays
            } else if(reminderID == FourteenDays.getReminderID()){
                FourteenDays
            } else {
                // unknown id: report a non-fatal problem and fall back to the two day reminder
                Analytics.Problem.log(Analytics.Problem.Name.Action, "cannot create notification reminder id from value:$reminderID")
                TwoDays
            }
        }
    }
}
