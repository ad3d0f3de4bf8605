/*
 * Wraps a ResourceProvider so it can be passed around as the stringsProvider property.
 */
package app.strings

import app.resources.ResourceProvider

class StringsProviderHolder(val stringsProvider: ResourceProvider)
