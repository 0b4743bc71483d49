package app.sequence;

import kotlin.sequences.SequencesKt__SequenceBuilderKt;

public class SequenceBuilder extends SequencesKt__SequenceBuilderKt {
}
