/*
 * A single ObmeVexData case that carries no fields at all.
 */
package app.obravel

object NoneObmeVexData : ObmeVexData()
