/*
 * Iterates unsigned ints from first toward last by a signed step, comparing endpoints as unsigned
 * through uintCompare. The constructor settles emptiness once, and nextUInt returns the current
 * value and then either advances or, on reaching last, clears hasNextElement. Iteration stops only
 * on an exact match with last, so last must be reachable from first in whole steps.
 */
package app.range;

import app.marker.Marker;

import java.util.NoSuchElementException;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.UnsignedKt;
import kotlin.collections.UIntIterator;

@ExperimentalUnsignedTypes
@SinceKotlin(version = "1.3")
public final class UIntRangeIterator extends UIntIterator {
    public final int last;
    public boolean hasNextElement;
    public final int step;
    public int nextValue;

    public boolean hasNext() {
        return this.hasNextElement;
    }

    public int nextUInt() {
        int value = this.nextValue;
        // Example: first 1, last 7, step 3 returns 1, 4, 7; returning 7 clears the flag, and one
        // more call throws.
        if(this.nextValue == this.last) {
            if(!this.hasNextElement) {
                throw new NoSuchElementException();
            }

            this.hasNextElement = false;
        } else {
            // Int addition wraps modulo 2^32, which is the same as unsigned addition; a negative
            // step counts down.
            this.nextValue = this.nextValue + this.step;
        }

        return value;
    }

    public UIntRangeIterator(int first, int last, int step, Marker marker) {

        this.last = last;
        boolean hasElements = true;
        // A positive step needs first <= last and any other step needs first >= last, both
        // compared as unsigned.
        if(step > 0) {
            if(UnsignedKt.uintCompare(first, last) > 0) {
                hasElements = false;
            }
        } else if(UnsignedKt.uintCompare(first, last) < 0) {
            hasElements = false;
        }

        this.hasNextElement = hasElements;
        this.step = step;
        // An empty iterator parks on last with the flag false, so its first nextUInt throws
        // NoSuchElementException.
        this.nextValue = this.hasNextElement?first:this.last;
    }
}
