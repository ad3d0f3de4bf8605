/*
 * Holds a session manager and feature flag provider, with data-class equality.
 */
package vtt

import remoteconfig.FeatureFlagProvider
import session.auth.SessionManager

data class VttUriProvider(
    private val session: SessionManager,
    private val remoteConfig: FeatureFlagProvider
)
