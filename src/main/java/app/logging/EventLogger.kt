package app.logging

/** Logs content events. */
class EventLogger
