/*
 * Project event with no data; as an object, one shared instance stands for it.
 */
package projects2

object IdleProjectEvent : ProjectEvent()
