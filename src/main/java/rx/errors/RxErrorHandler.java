/*
 * Handles an error that RxJava could not deliver to a subscriber. A null becomes a
 * NullPointerException, and any type outside a known set of bug-like types is wrapped in
 * UndeliverableException. The result goes to the installed reporter; if none is set or the
 * reporter throws, it is printed and handed to the current thread's uncaught exception handler.
 */
package rx.errors;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import app.errors2.ErrorReporter;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class RxErrorHandler {
    /**
     * Volatile so a reporter set on one thread is seen by others; reportError reads it once into a
     * local so the null check and the call use the same instance.
     */
    public static volatile ErrorReporter reporter = null;

    public static void reportError(Throwable throwable) {

        ErrorReporter observer = RxErrorHandler.reporter;

        Throwable error;
        if (throwable == null) {
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(
            throwable instanceof OnErrorNotImplementedException
                || throwable instanceof MissingBackpressureException
                || throwable instanceof QueueOverflowException
                || throwable instanceof IllegalStateException
                || throwable instanceof NullPointerException
                || throwable instanceof IllegalArgumentException
                || throwable instanceof CompositeException)) {
            // For example, an IOException arrives wrapped in UndeliverableException, while an
            // IllegalStateException is passed on as it is.
            error = new UndeliverableException(throwable);
        } else {
            error = throwable;
        }
        if (observer != null) {
            try {
                observer.report(error);
                // Only a report that returns normally skips the default printing and uncaught
                // handling below.
                return;
            } catch (Throwable e) {
                // The reporter's own exception goes to the uncaught handler first, and execution
                // then falls through so the original error is handled too.
                e.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);

    }
}
