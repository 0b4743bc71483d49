/*
 * Iterates unsigned longs from first toward last by a signed step, comparing endpoints as unsigned
 * through ulongCompare. The constructor settles emptiness once, and nextULong returns the current
 * value and then either advances or, on reaching last, clears hasNextElement. Iteration stops only
 * on an exact match with last, so last must be reachable from first in whole steps.
 */
package app.range;

import app.marker.Marker;

import java.util.NoSuchElementException;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.UnsignedKt;
import kotlin.collections.ULongIterator;

@ExperimentalUnsignedTypes
@SinceKotlin(version = "1.3")
public final class ULongRangeIterator extends ULongIterator {
    public final long last;
    public boolean hasNextElement;
    public final long step;
    public long nextValue;

    public boolean hasNext() {
        return this.hasNextElement;
    }

    public long nextULong() {
        long value = this.nextValue;
        // Example: first 10, last 4, step -3 returns 10, 7, 4; after 4 the flag clears, and the
        // next call throws.
        if(this.nextValue == this.last) {
            if(!this.hasNextElement) {
                throw new NoSuchElementException();
            }

            this.hasNextElement = false;
        } else {
            // Long addition wraps modulo 2^64, which matches unsigned addition.
            this.nextValue = this.nextValue + this.step;
        }

        return value;
    }

    public ULongRangeIterator(long first, long last, long step, Marker marker) {

        this.last = last;
        boolean hasElements = true;
        if(step > 0L) {
            if(UnsignedKt.ulongCompare(first, last) > 0) {
                hasElements = false;
            }
        } else if(UnsignedKt.ulongCompare(first, last) < 0) {
            hasElements = false;
        }

        this.hasNextElement = hasElements;
        this.step = step;
        // An empty iterator parks on last with the flag false, so its first nextULong throws
        // NoSuchElementException.
        this.nextValue = this.hasNextElement?first:this.last;
    }
}
