package app.course.mapping2

import app.course2.BasicCourse
import app.course2.CourseChild

/*
 * The course DTO mappers read the bundle's nodes and teachers, which the query lists as nullable,
 * without a safe call: a missing node or teacher gives null fields.
 */

val BasicCourse.CourseNode?.courseChild: CourseChild?
    get() = this?.courseChild

val BasicCourse.Teacher?.id: String?
    get() = this?.id

val BasicCourse.Teacher?.avatarImgproxyUrl: List<String?>?
    get() = this?.avatarImgproxyUrl

val BasicCourse.Teacher?.fullNameOrPermalink: String?
    get() = this?.fullNameOrPermalink

val BasicCourse.Teacher?.descriptionMd: String?
    get() = this?.descriptionMd
