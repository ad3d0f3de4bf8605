/*
 * Joins three listener interfaces into one type a single object implements.
 */
package adapters

import callbacks.CommentCardListener
import adapters.CommentRowListener
import app.course.item.CarouselEventListener

interface CourseItemListener :
    CommentCardListener,
    CommentRowListener,
    CarouselEventListener
