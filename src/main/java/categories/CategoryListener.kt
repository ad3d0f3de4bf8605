/*
 * Callback that receives the Category a user selected.
 */
package categories

import org.dalririx.courses_core.domain.entities.Category

interface CategoryListener {
    fun onCategorySelected(category: Category)
}
