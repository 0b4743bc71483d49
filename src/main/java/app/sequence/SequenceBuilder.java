/*
 * Declares an empty public class with no fields or methods.
 */
package app.sequence;


public class SequenceBuilder {
}
