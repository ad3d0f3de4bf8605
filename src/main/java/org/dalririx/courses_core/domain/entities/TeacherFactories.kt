package org.dalririx.courses_core.domain.entities

/**
 * A teacher under the names ApolloCourseMapper gives its fields: the full name, the profile
 * image, the bio (about me) and the collaboration line, which goes to the occupation. Its callers
 * name their arguments; a call by position (name, avatar, about me, id) is the class's own.
 */
fun Teacher(
    fullName: String,
    id: String?,
    profileImage: String?,
    openForCollaborations: String?,
    bio: String? = null
): Teacher = Teacher(
    fullNameOrPermalink = fullName,
    avatar = profileImage,
    aboutMe = bio,
    id = id,
    occupation = openForCollaborations
)

/**
 * A teacher under the course DTO mappers' names: name is the full name and image the avatar.
 * A call by position takes (name, image, about me, id), in the class's own order.
 */
fun Teacher(
    name: String?,
    image: String?,
    aboutMe: String? = null,
    id: String?,
    confirmedAt: Int? = null
): Teacher = Teacher(
    fullNameOrPermalink = name,
    avatar = image,
    aboutMe = aboutMe,
    id = id,
    confirmedAt = confirmedAt
)

/**
 * A teacher under the search mapper's names: fullName is the full name, with the id the only
 * other field the search response gives.
 */
fun Teacher(fullName: String, id: String): Teacher = Teacher(fullNameOrPermalink = fullName, id = id)
