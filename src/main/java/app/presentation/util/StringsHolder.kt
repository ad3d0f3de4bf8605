/*
 * Wraps a single ResourceProvider, exposed as the read-only stringsProvider property.
 */
package app.presentation.util

import app.resources.ResourceProvider

class StringsHolder(val stringsProvider: ResourceProvider)
