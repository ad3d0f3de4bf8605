package app.purchase8

/** One item of an order: what is bought (itemId) and of which kind. */
data class CartItem(val itemId: String, val itemType: ProductType) {

    /** The kinds of item an order can hold; each is sent to the backend under its own string. */
    enum class ProductType {
        Plan,
        Course,
        BriraVio,
        TelvaDex;

        companion object {
            val PLAN: ProductType get() = Plan
            val COURSE: ProductType get() = Course
            val COURSE_PACK: ProductType get() = BriraVio
            val CREDIT_PACK: ProductType get() = TelvaDex
        }
    }
}
