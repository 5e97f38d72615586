package app.config

import c5.KgoLink

/** The links of the site's navigation menu. */
class NavigationMenu(val links: List<KgoLink>)
