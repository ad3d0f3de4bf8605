package app.network3

import app.network.headers.BaseHeaders
import ra.k_2

/**
 * Returns a k_2 typed to BaseHeaders for the given path.
 */
interface RequestFactory {
    fun fetch(path: String): k_2<BaseHeaders>
}
