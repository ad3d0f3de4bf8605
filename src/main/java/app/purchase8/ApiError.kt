/*
 * Carries a failure detail string and a numeric code as a throwable, so it can be thrown or passed
 * wherever a Throwable is expected.
 */
package app.purchase8

public class ApiError(
    val detail: String,
    val code: Int
) : Throwable() {
    /**
     * Equality looks only at detail and code. The stack trace and cause are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false

        if (detail != other.detail) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = detail.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiErrorThrowable(detail=$detail, code=$code)"
    }
}
