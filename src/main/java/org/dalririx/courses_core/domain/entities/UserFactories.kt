package org.dalririx.courses_core.domain.entities

/**
 * A user under the task mapper's names: image is the avatar, name the full name or permalink and
 * isProPlus the plus flag.
 */
fun User(
    image: String?,
    name: String?,
    isProPlus: Boolean?,
    isTeacher: Boolean?,
    id: String?
): User = User(
    avatarUrl = image,
    fullNameOrPermalink = name,
    isPlus = isProPlus,
    isTeacher = isTeacher,
    id = id
)

/**
 * A task response under the task mapper's names: the topic's user heads it, taskPosts are its posts.
 */
fun UserTaskResponse(user: User, taskPosts: List<UserTask>): UserTaskResponse =
    UserTaskResponse(teacher = user, userTask = taskPosts)
