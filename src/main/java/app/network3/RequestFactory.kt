package app.network3

import app.network.headers.BaseHeaders
import io.reactivex.rxjava3.core.Observable

/**
 * Returns an Observable typed to BaseHeaders for the given path.
 */
interface RequestFactory {
    fun fetch(path: String): Observable<BaseHeaders>
}
