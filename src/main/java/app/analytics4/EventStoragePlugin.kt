/*
 * Mirrors screen and identify events into a store as actions, leaving all events unchanged. Each
 * of those hooks wraps the event's a field in its matching Action and dispatches it; other events
 * pass through, and update and flush do nothing.
 */
package app.analytics4

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import factory.StoreFactory
import store.Action

class EventStoragePlugin : EventPlugin {

    override val type: Plugin.Type = Plugin.Type.Before
    override lateinit var analytics: Analytics
    /**
     * Built once per plugin instance, so both hooks dispatch into the same store.
     */
    private val store = StoreFactory.createStore()

    override fun screen(event: ScreenEvent): ScreenEvent {
        val action = Action.Screen(event.a)
        store.dispatch(action)
        // Returning the event, not null, keeps it flowing to later plugins.
        return event
    }

    override fun group(event: GroupEvent): GroupEvent {
        return event
    }

    override fun identify(event: IdentifyEvent): IdentifyEvent {
        val action = Action.Identify(event.a)
        store.dispatch(action)
        return event
    }

    override fun track(event: TrackEvent): TrackEvent {
        return event
    }

    override fun alias(event: AliasEvent): AliasEvent {
        return event
    }

    override fun update(settings: Settings, type: Plugin.UpdateType) {

    }

    override fun flush() {

    }
}
