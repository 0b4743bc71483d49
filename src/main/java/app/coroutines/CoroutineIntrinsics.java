package app.coroutines;

import kotlin.coroutines.experimental.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public class CoroutineIntrinsics extends IntrinsicsKt__IntrinsicsJvmKt {
}
