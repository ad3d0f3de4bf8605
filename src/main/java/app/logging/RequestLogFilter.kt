package app.logging

import app.network.convert.MethodInvocation
import okhttp3.Request

/**
 * Whether the API method behind the request is annotated with [LogIgnore].
 */
fun isIgnoredRequest(request: Request): Boolean {
    // A null tag casts to null, so the result is false instead of an exception.
    val invocation: MethodInvocation? = MethodInvocation::class.java.cast(request.tags[MethodInvocation::class.java])
    return invocation?.method?.isAnnotationPresent(LogIgnore::class.java) == true
}
