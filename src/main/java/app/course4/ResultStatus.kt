/*
 * Three result outcomes whose string values match their constant names exactly.
 */
package app.course4

enum class ResultStatus(val value: String) {
    OK("OK"),
    KO("KO"),
    NA("NA")
}
