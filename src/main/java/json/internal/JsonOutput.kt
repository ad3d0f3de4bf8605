/*
 * Declares the sink that JSON text, chars, longs and strings are written to.
 */
package json.internal

interface JsonOutput {
    fun writeRaw(value:String)
    fun writeChar(value:Char)
    fun writeLong(value:Long)
    fun writeString(value:String)
}
