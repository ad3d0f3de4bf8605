/*
 * Makes time.TimeProvider reachable from package at under one name.
 */
package at

typealias TimeProvider = time.TimeProvider
