package animation

/** Converts an animation's values (such as its target) into the form its callback takes. */
class ValueConverter(val convert: (Any?) -> Any?)
