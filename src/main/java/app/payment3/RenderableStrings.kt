/*
 * Holds a ResourceProvider but defines no members using it.
 */
package app.payment3

import app.resources.ResourceProvider

class RenderableStrings(
    private val stringsProvider: ResourceProvider
) {

}
