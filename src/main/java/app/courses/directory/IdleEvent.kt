/*
 * Stateless event singleton. Being an object, it equals only itself.
 */
package app.courses.directory

object IdleEvent : BaseEvent2()
