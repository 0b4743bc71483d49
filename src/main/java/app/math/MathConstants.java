/*
 * Computes double-precision constants once, in the static initializer: ln 2, machine epsilon, and
 * epsilon's square and fourth roots with their reciprocals, each built from the one before.
 */
package app.math;

import kotlin.jvm.JvmField;

public final class MathConstants {

    @JvmField
    public static final double ln2;
    @JvmField
    public static final double epsilon;
    @JvmField
    public static final double sqrtEpsilon;
    @JvmField
    public static final double fourthRootEpsilon;
    @JvmField
    public static final double inverseSqrtEpsilon;
    @JvmField
    public static final double inverseFourthRootEpsilon;

    static {
        ln2 = Math.log(2.0D);
        // The ulp of 1.0 is 2^-52, so the following lines give 2^-26, 2^-13, 2^26 and 2^13.
        epsilon = Math.ulp(1.0D);
        sqrtEpsilon = Math.sqrt(epsilon);
        fourthRootEpsilon = Math.sqrt(sqrtEpsilon);
        inverseSqrtEpsilon = 1 / sqrtEpsilon;
        inverseFourthRootEpsilon = 1 / fourthRootEpsilon;
    }

}
