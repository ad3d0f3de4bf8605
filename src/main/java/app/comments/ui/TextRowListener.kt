/*
 * Notified when a text content row is tapped.
 */
package app.comments.ui

 interface TextRowListener  {
   fun onTextClick()
 }
