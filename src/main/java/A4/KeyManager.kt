package A4

import android.util.Base64
import java.security.SecureRandom

class KeyManager(private val storage: KeyStorage) {
    /** Replaces the stored key with 32 new random bytes; true when it was saved. */
    fun generateNewKey(): Boolean {
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        return storage.save(Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
