package app.api

typealias SiteConfigValue = app.config.SiteConfig
