package app.mask

/**
 * A function object that finds the first occurrence of any of the [delimiters] and returns the start index and length of the match,
 * or null if not found.
 */
class AnyStringFinder(
        val delimiters: List<String>,
        val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val m = sequence.findAnyOf(delimiters, startIndex, ignoreCase)
        // The length is that of whichever delimiter matched, so a caller can step past it. A miss
        // stays null.
        return m?.let { it.first to it.second.length }
    }
}
