package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements kotlin.sequences.Sequence, DropTakeSequence {

    public Sequence drop(int n) {
            return (Sequence) empty;
        }

    @NotNull
    public Iterator iterator() {
            return EmptyIterator.INSTANCE;
        }

    public Sequence take(int n) {
            return (Sequence) empty;
        }

    public static final EmptySequence empty = new EmptySequence();
}
