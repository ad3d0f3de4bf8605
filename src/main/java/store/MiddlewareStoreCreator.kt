package store

/**
 * A store creator that hands each store [createStore] makes through [middlewares], first to last, and gives back
 * what the last one returns.
 */
class MiddlewareStoreCreator(
    private val createStore: (Any?, Any?, Any?) -> Any?,
    private val middlewares: Array<(Any?) -> Any?>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(reducer: Any?, preloadedState: Any?, enhancer: Any?): Any? =
        middlewares.fold(createStore(reducer, preloadedState, enhancer)) { store, middleware -> middleware(store) }
}
