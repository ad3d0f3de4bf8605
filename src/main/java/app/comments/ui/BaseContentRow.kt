/*
 * Abstract paged row that supplies an id, a description, an avatar and a per-language PostRow, and
 * uses its hash code as its unique id.
 */
package app.comments.ui

import app.paging.Labeled

abstract class BaseContentRow : Labeled {

  abstract fun getId2(): String
  abstract fun getDescription(): String?
  abstract fun getAvatarUrl(): String?
  abstract fun createStyle(language: String): PostRow

  override fun getUniqueId(): Int = hashCode()
}
