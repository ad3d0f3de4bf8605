package app.courses.directory

/**
 * Equality and hash depend only on word, so two events for the same word compare equal.
 */
class SearchResultsTopWordClickedEvent(val word: String) : SearchResultsEvent() {
  /** The clicked word, under the name the results view reads it by. */
  val topWord: String get() = word

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SearchResultsTopWordClickedEvent -> return false
    }
    if (word != other.word) return false
    return true
  }

  override fun hashCode(): Int = word.hashCode()

  override fun toString(): String = "SearchResultsTopWordClickedEvent(word=$word)"
}
