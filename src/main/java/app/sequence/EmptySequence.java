/*
 * Singleton sequence with no elements: iterator returns Kotlin's empty iterator, while drop and
 * take return the same shared instance for any n, so chained calls create no new objects.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, DropTakeSequence {

    public Sequence drop(int n) {
            return empty;
        }

    @NotNull
    public Iterator iterator() {
            return EmptyIterator.INSTANCE;
        }

    public Sequence take(int n) {
            return empty;
        }

    public static final EmptySequence empty = new EmptySequence();
}
