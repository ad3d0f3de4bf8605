/*
 * Every stage returns its input unchanged and flush does nothing, so implementers override only
 * the stages they need.
 */
package app.pipeline

import events.BaseEvent
import events.RequestPayload
import events.ResponsePayload
import events.TransformPayload

interface MessageInterceptor : Plugin {
    fun transformRequest(payload: RequestPayload) = payload
    fun transformResponse(payload: ResponsePayload) = payload
    fun transformSession(session: BaseEvent?) = session
    fun transformMessage(payload: TransformPayload) = payload
    fun flush() {}
}
