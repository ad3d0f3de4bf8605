package teachers

/** A teacher as a course's header shows them. */
data class TeacherUiModel(
    val id: String,
    val aboutMe: String?,
    val name: String?,
    val avatar: String?,
)
