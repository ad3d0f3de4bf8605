/*
 * Keeps user identity in shared analytics storage. Identify events save their user id, anonymous
 * id and traits, and Alias events save only their anonymous id; both pass through unchanged. Every
 * other event gets any stored ids written onto it.
 */
package app.analytics.segment

import tracking.Analytics

import plugins.Plugin

import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.IdentifyEvent

class AnalyticsIdentityPlugin : Plugin {
    override val type: Plugin.Type = Plugin.Type.Before

    override lateinit var analytics: Analytics

    override fun enrich(event: BaseEvent): BaseEvent {
        if (event.type == EventType.Identify) {
            analytics.storage.userId = event.userId
            analytics.storage.anonymousId = event.anonymousId
            // The cast holds because only Identify events reach this line.
            analytics.storage.traits = (event as IdentifyEvent).traits
            return event
        }

        if (event.type == EventType.Alias) {
            analytics.storage.anonymousId = event.anonymousId
            return event
        }

        if (analytics.storage.userId != null) {
            event.userId = analytics.storage.userId.toString()
        }
        if (analytics.storage.anonymousId != null) {
            event.anonymousId = analytics.storage.anonymousId.toString()
        }
        return event
    }
}
