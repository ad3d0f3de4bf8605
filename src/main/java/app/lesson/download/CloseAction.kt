/*
 * Stateless singleton case of the sealed LessonAction hierarchy, carrying no data.
 */
package app.lesson.download

object CloseAction : LessonAction()
