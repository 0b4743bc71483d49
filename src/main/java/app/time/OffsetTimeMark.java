/*
 * Time mark shifted by a fixed offset from a wrapped mark. elapsedNow subtracts the offset from
 * the inner mark's elapsed time, and plus returns a new mark with a larger offset, leaving this
 * one unchanged.
 */
package app.time;

import app.marker.Marker;

import kotlin.time.ExperimentalTime;
import kotlin.time.TimeMark;

import org.jetbrains.annotations.NotNull;

@ExperimentalTime
public final class OffsetTimeMark extends TimeMark {

    @NotNull
    public final TimeMark mark;
    public final double offset;

    public double elapsedNow() {
        // Example: inner elapsed 8 and offset 5 give 3.
        return this.mark.elapsedNow() - this.offset;
    }

    @NotNull
    public TimeMark plus(double duration) {
        return new OffsetTimeMark(this.mark, this.offset + duration, null);
    }

    public OffsetTimeMark(TimeMark mark, double offset, Marker marker) {
        this.mark = mark;
        this.offset = offset;
    }
}
