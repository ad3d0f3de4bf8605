package push

/** The push messaging service: started with the app, and told who the signed-in user is. */
interface PushHandler {

    fun initialize()

    /** Ties this device's pushes to the user [id] (with [email] and any further [attributes]). */
    fun identifyUser(id: String?, email: String?, attributes: Map<String, Any?>?)
}
