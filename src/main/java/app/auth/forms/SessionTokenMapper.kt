package app.auth.forms

import authdata.TokenResponse
import ua.i_2

/**
 * Reduces a TokenResponse to its token string for the sign-in result.
 */
object SessionTokenMapper : i_2<TokenResponse, String> {

    override fun apply(response: TokenResponse): String = response.token

}
