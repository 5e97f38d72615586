package app.config

import app.api.Payload

/** Site configuration: its navigation menu and payload. */
class SiteConfig(
    @JvmField val navigationMenu: NavigationMenu?,
    @JvmField val payload: Payload?
)
