package app.payment

import android.content.Intent

/**
 * Implementers get the result code plus the returned Intent, which may be null.
 */
interface ActivityResultHandler : ActivityHandler {
    fun handleActivityResult(resultCode: Int, data: Intent?)
}
