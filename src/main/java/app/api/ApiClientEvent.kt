package app.api

/** One request the API client made. */
class ApiClientEvent(val url: String)
