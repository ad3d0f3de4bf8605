/*
 * Rejects an Amplitude user param value, naming its runtime class's simple name.
 */
package org.dalririx.tracking.exceptions

class InvalidAmplitudeUserParamType(
    type: Any
) : Exception("type ${type::class.java.simpleName} is not allowed for Amplitude User param")
