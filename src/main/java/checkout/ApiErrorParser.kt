package checkout

import com.google.gson.Gson

/** Reads the checkout API's error bodies (JSON, see transaction.api.ApiErrorData) with [gson]. */
class ApiErrorParser(val gson: Gson)
