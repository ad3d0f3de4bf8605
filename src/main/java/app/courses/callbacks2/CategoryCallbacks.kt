package app.courses.callbacks2

import org.dalririx.courses_core.domain.entities.Category

/**
 * Reports a category load as either an error message or a list.
 */
interface CategoryCallbacks {

  /**
   * Show an error message
   * @param message the message to show
   */
  fun showError(message: String)

  /**
   * Show a list of course categories
   * @param categories a list of categories
   */
  fun showCategories(categories: List<Category>)

  /** A category row was tapped: its category is the one shown. */
  fun onCategoryClicked(id: Int?, title: String) = showCategories(listOf(Category(id = id, title = title)))

  /** A top word was tapped: it is shown as the error message (the word to search) of the list. */
  fun onCourseByCategoryClicked(word: String) = showError(word)
}
