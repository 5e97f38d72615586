package u4

/** An event an API call reports to the app: its name and optional message. */
class ApiEvent(@JvmField val name: String, @JvmField val message: String? = null)
