/*
 * Combines seven listener interfaces into one type, so a single object can take all their
 * callbacks.
 */
package app.course.rows

import app.aldaren.TabSelectionListener
import app.lessons.list.VideoActionListener

interface CourseRowListener :
  VideoActionListener,
  CourseLayoutListener,
  ChildCourseListener,
  ItemSelectListener,
  ProgressListener,
  TabSelectionListener,
  ButtonRowListener
