/*
 * Declares a single method that hands a base URL string to callers.
 */
package app.cache.di

interface BaseUrlProvider {
    fun getBaseUrl(): String
}
