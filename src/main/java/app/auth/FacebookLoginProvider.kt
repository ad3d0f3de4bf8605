/*
 * Exposes the login flow as a Single that yields one String.
 */
package app.auth

import io.reactivex.rxjava3.core.Single

interface FacebookLoginProvider {
    fun getLoginFlow(): Single<String>
}
