/*
 * Makes the time package's mapper available in this package under the same name.
 */
package app.timestamp

typealias FutureTimestampOrNullMapper = time.FutureTimestampOrNullMapper
