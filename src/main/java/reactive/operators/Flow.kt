package reactive.operators

import io.reactivex.rxjava3.core.Single

/**
 * What a repository's remote change returns once app.rx.asFlow has tied it to the user
 * repository: a Single that ends after the signed-in user is refreshed.
 */
typealias Flow = Single<*>
