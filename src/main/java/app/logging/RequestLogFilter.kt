package app.logging

import retrofit2.Invocation
import okhttp3.Request

/**
 * Tells from a request's Retrofit invocation how its API method is annotated.
 */
class RequestLogFilter {

/**
 * Whether the API method behind the request is annotated with [LogIgnore].
 */
fun isIgnoredRequest(request: Request): Boolean {
    // A null tag casts to null, so the result is false instead of an exception.
    val invocation: Invocation? = Invocation::class.java.cast(request.tag(Invocation::class.java))
    return invocation?.method()?.isAnnotationPresent(LogIgnore::class.java) == true
}
}
