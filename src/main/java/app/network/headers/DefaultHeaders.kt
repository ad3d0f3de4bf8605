/*
 * Marks a header map, null by default, as the default kind.
 */
package app.network.headers

class DefaultHeaders(
  map: Map<String, String>? = null
) : BaseHeaders(map)
