package convert

/** Marks a callback that converts values for the merged callback classes. */
interface Converter
