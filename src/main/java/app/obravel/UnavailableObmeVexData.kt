package app.obravel

/**
 * A separate object from NoneObmeVexData, so when branches can tell the two apart.
 */
object UnavailableObmeVexData : ObmeVexData()
