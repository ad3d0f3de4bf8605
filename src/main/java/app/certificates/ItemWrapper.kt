package app.certificates

/**
 * A finished course's certificate: the course id and where its certificate file is downloaded
 * from, if the course has one.
 */
data class ItemWrapper(
    val id: Int,
    val certificateDownloadUrl: String?
)
