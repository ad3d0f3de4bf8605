/*
 * Marks a header map, null by default, as the auth kind.
 */
package app.network.headers

class AuthHeaders(
  headers: Map<String, String>? = null
) : BaseHeaders(headers)
