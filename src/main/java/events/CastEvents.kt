/*
 * Makes the cast session's states and playback events from the casting package available in the
 * events package. Each alias names the same type, so these names add no behaviour of their own.
 */
package events

typealias BufferingEvent = casting.BufferingEvent
typealias ConnectedState = casting.ConnectedState
typealias MetadataEvent = casting.MetadataEvent
typealias MetadataUpdatedEvent = casting.MetadataUpdatedEvent
typealias NotConnectedState = casting.NotConnectedState
typealias PauseEvent = casting.PauseEvent
typealias PlayEvent = casting.PlayEvent
typealias SessionEndedEvent = casting.SessionEndedEvent
typealias SessionStartedState = casting.SessionStartedState
typealias VideoFinishedEvent = casting.VideoFinishedEvent
typealias VideoProgressEvent = casting.VideoProgressEvent
