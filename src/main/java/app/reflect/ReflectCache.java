/*
 * Holds a static mutable slot, cache, for a MethodHolder grouping up to three reflected Methods.
 * The static initializer creates a shared instance and emptyMethods, a holder whose three slots
 * are all null. cache starts as null.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ReflectCache {

    @Nullable
    @JvmField
    public static MethodHolder cache;
    public static final ReflectCache instance;
    public static final MethodHolder emptyMethods;

    /**
     * Immutable group of three Method references, any of which may be null.
     */
    public static final class MethodHolder {
        @Nullable
        @JvmField
        public final Method firstMethod;
        @Nullable
        @JvmField
        public final Method secondMethod;
        @Nullable
        @JvmField
        public final Method thirdMethod;

        public MethodHolder(@Nullable Method firstMethod, @Nullable Method secondMethod, @Nullable Method thirdMethod) {

            this.firstMethod = firstMethod;
            this.secondMethod = secondMethod;
            this.thirdMethod = thirdMethod;
        }
    }

    static {
        instance = new ReflectCache();
        emptyMethods = new ReflectCache.MethodHolder(null, null, null);
    }
}
