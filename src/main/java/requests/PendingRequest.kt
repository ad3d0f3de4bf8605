package requests

/** A request waiting to be answered: what it asks for ([spec]) and under which [options]. */
class PendingRequest(val spec: Spec, val options: Options) {

    /** What the request asks for: its [name], its [payload], and the [resolver] that answers it. */
    class Spec(val name: String, val payload: Any?, val resolver: Resolver)

    /** The [key] and [scope] the request is answered under. */
    class Options(val key: String, val scope: Any?)

    /** Answers a request. */
    fun interface Resolver {
        fun resolve(request: PendingRequest, key: String, name: String, scope: Any?, payload: Any): Any?
    }
}
