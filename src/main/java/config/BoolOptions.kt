/*
 * Declares a class whose constructor takes one Boolean, defaulting to true.
 */
package config

public class BoolOptions  {
    
    @JvmOverloads
    public constructor(value: Boolean = true)
}
