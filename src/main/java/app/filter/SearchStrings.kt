/*
 * Holds the ResourceProvider that search code reads its strings through.
 */
package app.filter

import app.resources.ResourceProvider

class SearchStrings(
    val stringsProvider: ResourceProvider
)
