/*
 * Holds a single Gson instance, exposed through the public gson property.
 */
package app.purchase11

import com.google.gson.Gson

class GsonProvider(val gson: Gson)
