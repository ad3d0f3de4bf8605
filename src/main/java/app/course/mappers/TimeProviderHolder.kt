/*
 * Holds a single TimeProvider, exposed as a public read-only property.
 */
package app.course.mappers

import time.TimeProvider

class TimeProviderHolder(val timeProvider: TimeProvider)
