/*
 * Sealed root for lesson actions; subclasses must share its package and module.
 */
package app.lesson.download

sealed class LessonAction
