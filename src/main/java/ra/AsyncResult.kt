package ra

/** The result combiner, imported here under this package. */
typealias AsyncResult = async.AsyncResult
