package app.resources

import app.localization.ResourceProvider

/** The app's resources, read through the resource provider. */
class ResourceSet(val provider: ResourceProvider)
