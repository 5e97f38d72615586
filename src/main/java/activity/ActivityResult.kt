package activity

import android.content.Intent

/** One onActivityResult call, as ModuleActivity emits it. */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
