/*
 * Combines retry and tab-selection callbacks into one course content listener.
 */
package app.course.content2

import app.aldaren.TabSelectionListener
import app.lessons.list.OnRetryListener

internal interface CourseContentListener : OnRetryListener, TabSelectionListener
