/*
 * A single shared exception for a tracking API that has no trackingStrategy.
 */
package org.dalririx.tracking

object IllegalTrackingApiArgument : IllegalArgumentException(
    "Tracking Api provided does not have a trackingStrategy defined"
)
