package model

/**
 * The course, and its category, whose certificate is being downloaded.
 */
data class CertificateRequest(val courseId: Int, val categoryId: Int)
