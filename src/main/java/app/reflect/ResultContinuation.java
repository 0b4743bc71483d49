/*
 * Continuation that stores whatever result it is resumed with and wakes every thread waiting on
 * its monitor, so a blocking caller can wait for a coroutine to finish. Its context is always the
 * empty context, and result stays null until resumeWith runs.
 */
package app.reflect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultContinuation implements Continuation<Unit> {

    @Nullable
    public Object result;

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(@NotNull Object res) {
        // Setting result and calling notifyAll under the same lock means a waiter that checks
        // result inside synchronized(this) before wait() cannot miss the wake-up.
        synchronized(this) {
            this.result = res;
            notifyAll();
        }
    }
}
