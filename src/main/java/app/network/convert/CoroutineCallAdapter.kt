/*
 * Turns one service-method invocation into an HTTP call and returns it either as a plain adapted
 * value or through the suspend function's continuation. invoke builds a fresh OkHttpCall and
 * passes it, with the raw argument array, to the subclass's adapt. The suspend variants take the
 * caller's continuation from that array and start a suspending body on it. They return either its
 * result or COROUTINE_SUSPENDED, and a startup failure is sent back through the continuation
 * instead of being thrown.
 */
package app.network.convert

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.ResponseBody

abstract class BaseSuspendFunctionAdapter<ResponseT, ReturnT>(
    @JvmField val requestFactory: RequestFactory,
    @JvmField val callFactory: okhttp3.Call.Factory,
    @JvmField val responseConverter: RequestBodyConverter<ResponseBody, ResponseT>
) : HttpServiceMethod<ReturnT>() {
    /**
     * A new OkHttpCall is built on every invocation, so no call object is shared between
     * invocations.
     */
    final override fun invoke(args: Array<Any?>, instance: Any?): Any? {
        val call = OkHttpCall(requestFactory, instance, args, callFactory, responseConverter)

        return adapt(call, args)
    }

    abstract fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class DirectCallAdapter<ResponseT : Any, ReturnT : Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: RequestBodyConverter<ResponseBody, ResponseT>,
        @JvmField val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : BaseSuspendFunctionAdapter<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        // Returns whatever the call adapter produces and ignores args, so this variant never
        // suspends.
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>) =
            callAdapter.adapt(call)
    }

    class SuspendResponseAdapter<ResponseT : Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: RequestBodyConverter<ResponseBody, ResponseT>,
        @JvmField val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : BaseSuspendFunctionAdapter<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        /**
         * The result is the whole Response, delivered for any HTTP status, because no success
         * check is made here.
         */
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val adapted = callAdapter.adapt(call)
            // The caller's continuation is passed as the last argument of the suspend method.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                val awaitResponse: suspend () -> Response<ResponseT> = {
                    suspendCancellableCoroutine<Response<ResponseT>> { cancellable ->

                        cancellable.invokeOnCancellation { _ ->
                            adapted.cancel()
                        }

                        adapted.enqueue(object : Callback<ResponseT> {
                            override fun onResponse(call: Call<ResponseT>, response: Response<ResponseT>) {
                                cancellable.resume(response)
                            }

                            override fun onFailure(call: Call<ResponseT>, t: Throwable) {
                                cancellable.resumeWithException(t)
                            }
                        })
                    }
                }
                // Runs without dispatching: a value that is already available is returned
                // directly, otherwise COROUTINE_SUSPENDED is returned and a callback resumes the
                // continuation later.
                awaitResponse.startCoroutineUninterceptedOrReturn(continuation)
            } catch (e: Exception) {
                // The failure is not thrown out of adapt. suspendAndThrow resumes the continuation
                // with it later, and COROUTINE_SUSPENDED tells the caller to wait for that.
                suspend { suspendAndThrow(e) }.startCoroutineUninterceptedOrReturn(continuation)
                COROUTINE_SUSPENDED
            }
        }
    }

    class SuspendNullableAdapter<ResponseT : Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: RequestBodyConverter<ResponseBody, ResponseT>,
        @JvmField val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
        @JvmField val isNullable: Boolean
    ) : BaseSuspendFunctionAdapter<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val response = callAdapter.adapt(call)
            // The caller's continuation is passed as the last argument of the suspend method.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                // isNullable picks the path. awaitResponse resumes with a null body as null, while
                // await turns a null body on success into an exception.
                if (isNullable) {
                    @Suppress("UNCHECKED_CAST")
                    val nullableCall = response as Call<Unit?>
                    suspend { nullableCall.awaitResponse() }.startCoroutineUninterceptedOrReturn(continuation)
                } else {
                    suspend { response.await() }.startCoroutineUninterceptedOrReturn(continuation)
                }
            } catch (e: VirtualMachineError) {
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                suspend { suspendAndThrow(e) }.startCoroutineUninterceptedOrReturn(continuation)
                COROUTINE_SUSPENDED
            }
        }
    }
}
