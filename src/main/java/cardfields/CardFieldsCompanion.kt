package cardfields

/**
 * Holds only an empty companion object and has no members of its own.
 */
class CardFieldsCompanion {
    companion object
}
