/*
 * Maps each TimeUnit constant to a one- or two-letter abbreviation, covering all seven units
 * exhaustively.
 */
package app.time

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.*
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
fun TimeUnit.shortName(): String = when(this) {
    NANOSECONDS -> "ns"
    MICROSECONDS -> "us"
    MILLISECONDS -> "ms"
    SECONDS -> "s"
    MINUTES -> "m"
    HOURS -> "h"
    DAYS -> "d"
}
