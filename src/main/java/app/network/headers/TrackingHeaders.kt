/*
 * Marks a header map, null by default, as the tracking kind.
 */
package app.network.headers

class TrackingHeaders(
  headers: Map<String, String>? = null
) : BaseHeaders(headers)
