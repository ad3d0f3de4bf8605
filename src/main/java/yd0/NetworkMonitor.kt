/*
 * Gives connectivity's NetworkMonitor the same name in this package.
 */
package yd0

typealias NetworkMonitor = connectivity.NetworkMonitor
