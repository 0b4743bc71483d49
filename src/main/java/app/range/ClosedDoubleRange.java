/*
 * Immutable closed interval of doubles implementing Kotlin's floating-point range interface.
 * Primitive fields drive every check, and the getters box them only for the generic interface. A
 * range is empty when start <= endInclusive fails, which also covers any NaN endpoint; equals and
 * hashCode treat all empty ranges as one value.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedDoubleRange implements ClosedFloatingPointRange {

    public final double start;
    public final double endInclusive;

    public ClosedDoubleRange(double  start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        // The argument is cast to Number, so a non-Number throws ClassCastException; a NaN value
        // fails both comparisons and is never contained.
        double doubleValue = ((Number)value).doubleValue();
        return doubleValue >= this.start && doubleValue <= this.endInclusive;
    }

    public boolean equals(@Nullable Object other) {
        if (other instanceof ClosedDoubleRange) {
            // The endpoint check is skipped only when both ranges are empty, e.g. 3.0..1.0 equals
            // 5.0..2.0.
            if (!this.isEmpty() || !((ClosedDoubleRange)other).isEmpty()) {
                if (this.start != ((ClosedDoubleRange)other).start || this.endInclusive != ((ClosedDoubleRange)other).endInclusive) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public Comparable getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    public Comparable getStart() {
        return Double.valueOf(this.start);
    }

    public int hashCode() {
        // Every empty range hashes to -1, matching equals, which treats any two empty ranges as
        // equal.
        return this.isEmpty() ? -1 : Double.valueOf(this.start).hashCode() * 31 + Double.valueOf(this.endInclusive).hashCode();
    }

    public boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number)a).doubleValue() <= ((Number)b).doubleValue();
    }

    @NotNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
