/*
 * Holds the course tracking fields as an immutable value with field-by-field equality.
 * MainCategory is a nested value compared only by its id, so two infos are equal exactly when
 * their ids, categories and both flags match.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

class CourseTrackingInfo(
  val id: String?,
  val mainCategory: MainCategory?,
  val isBasic: Boolean?,
  val purchasedByUser: Boolean?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CourseTrackingInfo) return false
    if (id != other.id) return false
    if (mainCategory != other.mainCategory) return false
    if (isBasic != other.isBasic) return false
    if (purchasedByUser != other.purchasedByUser) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields hash as 0, and each step multiplies the running result by 31. For example,
    // isBasic=true with every other field null gives 0, 0, 1231, then 31*1231 = 38161.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (mainCategory?.hashCode() ?: 0)
    result = 31 * result + (isBasic?.hashCode() ?: 0)
    result = 31 * result + (purchasedByUser?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "CourseTrackingInfo(id=$id, mainCategory=$mainCategory, isBasic=$isBasic, purchasedByUser=$purchasedByUser)"

  class MainCategory(
    val id: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MainCategory) return false
      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "MainCategory(id=$id)"
  }
}
