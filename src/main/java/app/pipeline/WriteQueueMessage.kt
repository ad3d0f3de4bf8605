package app.pipeline

import events.BaseEvent

/**
 * Represents a message in the write queue.
 *
 * @property type The type of the message.
 * @property event The event associated with the message.
 */
data class WriteQueueMessage(val type: CrashReportFilter, val event: BaseEvent?)
