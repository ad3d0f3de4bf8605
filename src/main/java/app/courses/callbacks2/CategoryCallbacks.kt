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
}
