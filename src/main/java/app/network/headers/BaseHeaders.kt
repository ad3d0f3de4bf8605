/*
 * Holds an optional header map; sealed, so a when over its kinds can be exhaustive.
 */
package app.network.headers

sealed class BaseHeaders(
  val map: Map<String, String>?
)
