package app.network2

import retrofit2.Invocation
import okhttp3.Interceptor
import okhttp3.Response
import app.logging.LogRequest
import app.logging.RequestLogFilter
import app.logging2.Logger2

/**
 * OkHttp application interceptor that logs request/response pairs for methods annotated with [LogRequest].
 *
 * Only requests with the [LogRequest] annotation are logged. The sent request and successful responses
 * are logged as warnings, error responses include the body and are logged at DEBUG level.
 */
class RequestLoggingInterceptor(
    private val logger: Logger2,
    private val requestAnnotationResolver: RequestLogFilter,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The call is made first so that response code and headers are available for the logs.
        val response = chain.proceed(request)
        // Retrofit attaches an Invocation tag; requests built without Retrofit have none and are
        // never logged.
        val invocation = request.tag(Invocation::class.java)
        val logAnnotation = invocation?.method()?.getAnnotation(LogRequest::class.java)
        logAnnotation?.let {
            val path = request.url.toUrl().path

            // A missing x-request-id on either side is logged as an empty string.
            val xRequestIdRequest = request.header("x-request-id").orEmpty()
            val xRequestIdResponse = response.header("x-request-id").orEmpty()
            // Peek so the body stays readable for the caller.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()
            logger.logWarning(
                tag = it.tag,
                message = ":: REQUEST SENT ::\nRequest :: path: $path \nRequest :: method: ${request.method}\n" +
                    "Request :: xRequestId: $xRequestIdRequest\n",
            )
            // isSuccessful covers codes 200 to 299; anything else, redirects included, is logged
            // through logDebug with the body.
            if (response.isSuccessful) {
                logger.logWarning(
                    tag = it.tag,
                    message = "::REQUEST SUCCEED::\n" +
                        "Request :: path: $path " +
                        "\nRequest :: method: ${request.method}\n" +
                        "Response :: code: ${response.code} " +
                        "\nResponse :: xRequestId: $xRequestIdResponse\n",
                )
            } else {
                logger.logDebug(
                    tag = it.tag,
                    message = "::REQUEST ERROR::\n" +
                        "Request :: path: $path " +
                        "\nRequest :: method: ${request.method}\n" +
                        "Response :: code: ${response.code} " +
                        "\nResponse :: xRequestId: $xRequestIdResponse\n" +
                        "Response :: error body: $errorBody\n",
                )
            }
        }
        return response
    }
}
