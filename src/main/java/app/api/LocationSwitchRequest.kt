package app.api

/** Asks the user to switch on the given location provider. */
class LocationSwitchRequest(val provider: String)
