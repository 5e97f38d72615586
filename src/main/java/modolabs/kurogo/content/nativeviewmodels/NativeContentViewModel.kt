package modolabs.kurogo.content.nativeviewmodels

import androidx.lifecycle.ViewModel

/** View model of content the app draws itself rather than in a web view. */
open class NativeContentViewModel : ViewModel()
