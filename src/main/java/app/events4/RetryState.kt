/*
 * Singleton SimpleStateBase value for retrying, carrying no data at all.
 */
package app.events4

object RetryState : SimpleStateBase()
