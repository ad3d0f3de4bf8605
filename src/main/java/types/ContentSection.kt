/*
 * Lists three section values; their lowercase names are their string forms.
 */
package types

enum class ContentSection { presentation, content, community }
