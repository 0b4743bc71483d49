/*
 * Empty final class with no members; the range iterators and OffsetTimeMark take one as a trailing
 * constructor argument.
 */
package app.marker;

public final class Marker {
}
