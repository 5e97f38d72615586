package app.site

typealias SiteRequestRepository = app.web.UrlPreferences
