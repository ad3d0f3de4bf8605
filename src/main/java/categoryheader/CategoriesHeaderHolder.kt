package categoryheader

import app.categories.CategoriesHeader

/** A category landing response that carries its page header beside the carousels. */
interface CategoriesHeaderHolder {
    val header: CategoriesHeader
}
