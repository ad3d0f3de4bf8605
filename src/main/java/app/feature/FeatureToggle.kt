/*
 * Declares one yes-or-no check for whether a feature is on.
 */
package app.feature

interface FeatureToggle {
    fun isEnabled(): Boolean
}
