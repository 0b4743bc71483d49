/*
 * Immutable closed interval of floats implementing Kotlin's floating-point range interface.
 * Primitive fields drive every check, and the getters box them only for the generic interface. A
 * range is empty when start <= endInclusive fails, which also covers any NaN endpoint; equals and
 * hashCode treat all empty ranges as one value.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedFloatRange implements ClosedFloatingPointRange {

    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        // The argument is cast to Number and narrowed to float, so a non-Number throws
        // ClassCastException and a double may round before the comparison.
        float floatValue = ((Number)value).floatValue();
        return floatValue >= this.start && floatValue <= this.endInclusive;
    }

    public boolean equals(@Nullable Object other) {
        if (other instanceof ClosedFloatRange) {
            // The endpoint check is skipped only when both ranges are empty, e.g. 3f..1f equals
            // 5f..2f.
            if (!this.isEmpty() || !((ClosedFloatRange)other).isEmpty()) {
                if (this.start != ((ClosedFloatRange)other).start || this.endInclusive != ((ClosedFloatRange)other).endInclusive) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public Comparable getStart() {
        return Float.valueOf(this.start);
    }

    public int hashCode() {
        // Every empty range hashes to -1, matching equals.
        return this.isEmpty() ? -1 : Float.valueOf(this.start).hashCode() * 31 + Float.valueOf(this.endInclusive).hashCode();
    }

    public boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number)a).floatValue() <= ((Number)b).floatValue();
    }

    @NotNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
