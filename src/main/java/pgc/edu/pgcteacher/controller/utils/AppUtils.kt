/*
 * Decides whether the current device time falls inside a timetable slot string written as
 * start-end.
 */
package pgc.edu.pgcteacher.controller.utils

import java.util.Calendar
import java.util.Date

class AppUtils {
    companion object {

        /**
         * Compares minutes since midnight, and both ends of the slot count as inside. Each side's
         * hour is passed through to24Hour together with that side of the raw string. A
         * NumberFormatException gives false, but other failures, such as a missing end side,
         * propagate to the caller.
         */
        fun IsItCurrentClassSubj(timeTableTime:String):Boolean{
            try {
                val vals = getFormatedTimeString(timeTableTime)!!.split("-")
                val calendar= Calendar.getInstance()
                calendar.time = Date()
                val currentHrs =calendar.get(Calendar.HOUR_OF_DAY)
                val currentMins =calendar.get(Calendar.MINUTE)

                val startTime = vals[0].trim().split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val endTime = vals[1].trim().split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                var mins = currentHrs*60+currentMins

                val sides = timeTableTime.split("-")
                val classstartTransMins =to24Hour(startTime[0].toInt(), sides[0])*60+startTime[1].toInt()
                var classendTransMins =to24Hour(endTime[0].toInt(), sides[1])*60+endTime[1].toInt()
                // When the end converts to earlier than the start, for example a start of 660 and
                // an end of 60, the end becomes 780 and a current time of 30 becomes 750, so the
                // slot is treated as running past noon.
                if (classendTransMins < classstartTransMins) {
                    classendTransMins += 12*60
                    if (mins < classstartTransMins) mins += 12*60
                }

                if (classstartTransMins<=mins && classendTransMins>=mins)
                    return true

            } catch (e:NumberFormatException){
                return false
            }
            return false
        }
    }
}
