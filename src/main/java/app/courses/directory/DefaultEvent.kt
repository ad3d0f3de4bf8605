/*
 * Stateless singleton event, matched in a when by its single instance.
 */
package app.courses.directory

object DefaultEvent : BaseEvent2()
