package app.mask

/**
 * A function object that finds the first occurrence of any of the [chars] and returns the start index and length of the match,
 * or null if not found.
 */
class IndexOfAnyFinder(
        val chars: CharArray,
        val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val idx = sequence.indexOfAny(chars, startIndex, ignoreCase)
        // A single-character match always has length 1, and a negative index from indexOfAny means
        // no match.
        return if (idx < 0) null else idx to 1
    }
}
