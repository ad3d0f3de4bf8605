package operators

import io.reactivex.rxjava3.core.Single

/** A single that carries a request's result; repositories declare their login result under this name. */
typealias ResultSingle<T> = Single<T>
