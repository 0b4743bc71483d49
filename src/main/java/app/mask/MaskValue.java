/*
 * Interface exposing an int value paired with an int mask through two getters.
 */
package app.mask;

public interface MaskValue {

    int getValue();
    int getMask();
}
