/*
 * Stateless singleton case of LessonAction; like ShowLoading, it holds no data.
 */
package app.lesson.download

object HideLoading : LessonAction()
