/*
 * Rx function that reduces a token response to its token string.
 */
package app.auth.forms

import authdata.TokenResponse
import io.reactivex.rxjava3.functions.Function

object SessionTokenMapper : Function<TokenResponse, String> {

    override fun apply(response: TokenResponse): String = response.token

}
