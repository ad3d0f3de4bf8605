/*
 * Stateless singleton LessonAction case; it holds no data, so equality is identity.
 */
package app.lesson.download

object ShowLoading : LessonAction()
