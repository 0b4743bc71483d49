/*
 * JUnit checks, run from Java, of small helper classes for text search, ranges, unsigned
 * iteration, sequences, time and continuations. Each test builds the objects directly and compares
 * their outputs with hand-worked values. The cases include empty ranges, the top of the unsigned
 * range and searches that find nothing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.mask.AnyStringFinder;
import app.mask.IndexOfAnyFinder;
import app.math.MathConstants;
import app.range.ClosedDoubleRange;
import app.range.ClosedFloatRange;
import app.range.UIntRangeIterator;
import app.range.ULongRangeIterator;
import app.reflect.ResultContinuation;
import app.sequence.EmptySequence;
import app.time.OffsetTimeMark;
import app.time.TimeUnitNamesKt;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.time.TimeMark;

import org.junit.Test;

public class AppJavaTest {
    @Test
    public void findersGiveIndexAndLengthOrNull() {
        // The true argument makes the search ignore case: "B" matches the "b" at index 1 in
        // "abcd", giving index 1 and length 1; from index 2, "cd" gives (2, 2).
        AnyStringFinder strings = new AnyStringFinder(Arrays.asList("cd", "B"), true);
        assertEquals(new Pair<>(1, 1), strings.invoke("abcd", 0));
        assertEquals(new Pair<>(2, 2), strings.invoke("abcd", 2));
        assertNull(strings.invoke("xyz", 0));
        // Here case counts: in "abcx" the 'c' at index 2 comes first, giving (2, 1); in "abcX"
        // from index 3 only 'X' is left, which matches neither char, so the result is null.
        IndexOfAnyFinder chars = new IndexOfAnyFinder(new char[]{'x', 'c'}, false);
        assertEquals(new Pair<>(2, 1), chars.invoke("abcx", 0));
        assertNull(chars.invoke("abcX", 3));
    }

    @Test
    public void closedRangesHoldTheirEndsAndEmptyOnesAreEqual() {
        ClosedDoubleRange doubles = new ClosedDoubleRange(1.0, 2.0);
        assertTrue(doubles.contains(1.0) && doubles.contains(2.0) && !doubles.contains(2.5));
        // A start above the end makes the range empty, and any two empty ranges are equal,
        // whatever their ends.
        assertTrue(new ClosedDoubleRange(2.0, 1.0).isEmpty());
        assertEquals(new ClosedDoubleRange(2.0, 1.0), new ClosedDoubleRange(5.0, 0.0));
        assertEquals("1.0..2.0", doubles.toString());
        ClosedFloatRange floats = new ClosedFloatRange(1f, 2f);
        assertTrue(floats.contains(2f) && !floats.contains(0.5f));
        assertEquals(new ClosedFloatRange(2f, 1f), new ClosedFloatRange(3f, 0f));
        // Non-empty ranges are equal only when both ends match.
        assertFalse(floats.equals(new ClosedFloatRange(1f, 3f)));
    }

    @Test
    public void unsignedIteratorsStopAtTheLastValueAndSkipEmptyRanges() {
        // -2 and -1 are the two largest unsigned values: the iterator must not wrap to 0.
        UIntRangeIterator ints = new UIntRangeIterator(-2, -1, 1, null);
        assertEquals(-2, ints.nextUInt());
        assertEquals(-1, ints.nextUInt());
        assertFalse(ints.hasNext());
        // Compared unsigned, the start -1 is the largest value and lies above 1, so the range
        // gives nothing.
        assertFalse(new UIntRangeIterator(-1, 1, 1, null).hasNext());
        // A step of -2 counts down: 4, 2, 0, then stops exactly at the last value.
        ULongRangeIterator longs = new ULongRangeIterator(4L, 0L, -2L, null);
        assertEquals(4L, longs.nextULong());
        assertEquals(2L, longs.nextULong());
        assertEquals(0L, longs.nextULong());
        assertFalse(longs.hasNext());
        // Counting down from 0 toward the largest unsigned long, written -1, is empty.
        assertFalse(new ULongRangeIterator(0L, -1L, -1L, null).hasNext());
    }

    @Test
    public void emptySequenceTimeMarkUnitNamesAndConstants() {
        assertFalse(EmptySequence.empty.iterator().hasNext());
        // drop and take on the empty sequence give the same empty sequence back.
        assertEquals(EmptySequence.empty, EmptySequence.empty.drop(3));
        assertEquals(EmptySequence.empty, EmptySequence.empty.take(3));

        TimeMark now = new TimeMark() {
            public double elapsedNow() {
                return 10.0;
            }
        };
        // The elapsed time is the wrapped mark's minus the offset: 10 - 4 = 6; plus(1.0) raises
        // the offset to 5, giving 10 - 5 = 5.
        OffsetTimeMark mark = new OffsetTimeMark(now, 4.0, null);
        assertEquals(6.0, mark.elapsedNow(), 0.0);
        assertEquals(5.0, ((OffsetTimeMark) mark.plus(1.0)).elapsedNow(), 0.0);

        assertEquals("us", TimeUnitNamesKt.shortName(TimeUnit.MICROSECONDS));
        assertEquals("m", TimeUnitNamesKt.shortName(TimeUnit.MINUTES));
        // ln2 must equal Math.log(2.0) exactly; sqrtEpsilon squared must give the gap between 1.0
        // and the next double; and the fourth root and its inverse must multiply to 1.
        assertEquals(Math.log(2.0), MathConstants.ln2, 0.0);
        assertEquals(Math.ulp(1.0), MathConstants.sqrtEpsilon * MathConstants.sqrtEpsilon, 1e-30);
        assertEquals(1.0, MathConstants.fourthRootEpsilon * MathConstants.inverseFourthRootEpsilon, 1e-12);
    }

    @Test
    public void resultContinuationStoresTheResultAndWakesWaiters() throws InterruptedException {
        ResultContinuation continuation = new ResultContinuation();
        new Thread(() -> continuation.resumeWith("done")).start();
        // If the result is already stored, the wait is skipped. Otherwise the test expects
        // resumeWith to notify on the continuation's monitor, with 5000 ms as the upper bound.
        synchronized (continuation) {
            if (continuation.result == null) {
                continuation.wait(5000);
            }
        }
        assertEquals("done", continuation.result);
    }
}
