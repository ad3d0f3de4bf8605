/*
 * Suspending helpers that wait on an enqueued Call and turn its callback into a coroutine result
 * or exception. await and awaitResponse both cancel the call when the coroutine is cancelled and
 * turn a non-successful raw response into an HttpException. They differ only in how a null body is
 * handled. suspendAndThrow delivers an exception to a continuation after a real suspension.
 */
package app.network.convert

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

suspend fun <T : Any> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { _ ->
        cancel()
    }

    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Any unsuccessful status, such as 404, resumes with an HttpException wrapping the
            // response.
            if (response.raw.isSuccessful) {
                val body = response.body
                if (body == null) {
                    // The message names the service and method from the request's Invocation tag,
                    // so the failing endpoint can be traced.
                    val invocation = Invocation::class.java.cast(call.request().tags[Invocation::class.java])!!
                    val e = KotlinNullPointerException("Response from " + invocation.service.name + "." + invocation.method.name + " was null but response body type was declared as non-null")
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(body)
                }
            } else {
                continuation.resumeWithException(HttpException(response))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}

suspend fun <T : Any> Call<T?>.awaitResponse(): T? {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }

        enqueue(object : Callback<T?> {
            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                if (response.raw.isSuccessful) {
                    // A null body becomes a null result rather than an error.
                    continuation.resume(response.body)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T?>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}

/** Suspends and resumes with [e] from the default dispatcher. */
suspend fun suspendAndThrow(e: Throwable): Nothing {
    // Always returns COROUTINE_SUSPENDED, so the function never completes normally; its only exit
    // is the exception resumed by the dispatched runnable.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, DispatchRunnable(continuation, e))
        COROUTINE_SUSPENDED
    }
}
