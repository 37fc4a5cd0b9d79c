/*
 * Turns durations and timestamps into display strings: a clock-style playback time, a relative
 * date counted in days or more, and a full abbreviated date with time.
 */
package my.bfm.app.utils

import android.content.Context
import android.text.format.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    /**
     * Format:
     * - 23:30:46 (hour > 0)
     * - 23:00 (hour = 0, minute = 23)
     * @param isRemaining Add a leading minus sign - before the formatted string
     */
    fun formatPlaybackDuration(timeDuration: Long?, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, isRemaining: Boolean = false): String {
        // A missing duration shows a placeholder instead of zeros.
        if (timeDuration == null) return "--:--"

        val hour = timeUnit.toHours(timeDuration)
        // Each unit subtracts the whole larger units: 3,725,000 ms gives hour 1, minute 62-60=2,
        // second 3725-3720=5, so "01:02:05".
        val minute = timeUnit.toMinutes(timeDuration) - TimeUnit.HOURS.toMinutes(hour)
        val second = timeUnit.toSeconds(timeDuration) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(timeDuration))

        val builder = StringBuilder()
        if (isRemaining) {
            builder.append("-")
        }
        return if (hour > 0) {
            // The minus sign goes into the format pattern itself, so it comes before the hours.
            builder.append("%02d:%02d:%02d").toString().format(hour, minute, second)
        } else {
            builder.append("%02d:%02d").toString().format(minute, second)
        }
    }

    fun formatRelativeDate(date: Date): String {
        // With day resolution, differences under a day are not reported in hours or minutes.
        return DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString()
    }

    fun formatFullDateTime(context: Context, date: Date): String {
        return DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH)
    }
}
