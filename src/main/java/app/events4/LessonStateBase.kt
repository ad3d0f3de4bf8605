/*
 * Sealed root for lesson states: empty, error, new play, progress.
 */
package app.events4

sealed class LessonStateBase
