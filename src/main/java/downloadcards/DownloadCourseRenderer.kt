package downloadcards

import app.aldaren.ExtendedCourseCardListener

/** The course cards of the downloads list hand their clicks to the downloads screen [listener]. */
class DownloadCourseRenderer(private val listener: ExtendedCourseCardListener) : ExtendedCourseCardListener by listener
