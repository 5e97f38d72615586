/*
 * Looks up localized strings by resource id, with one implementation that reads them from Android
 * Resources.
 */
package app.localization

import android.content.res.Resources

interface ResourceProvider {
    fun getString(id: Int): String
}

class AndroidResourceProvider(private val resources: Resources) : ResourceProvider {
    override fun getString(id: Int): String = resources.getString(id)
}
