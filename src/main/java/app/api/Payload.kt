package app.api

/** Payload of a site configuration. */
class Payload
