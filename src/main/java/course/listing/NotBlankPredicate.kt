package course.listing

import ua.k_2

internal object NotBlankPredicate : k_2<String> {

    /**
     * Rejects empty strings and strings made only of whitespace.
     */
    override fun e(s: String) = !s.isBlank()
}
