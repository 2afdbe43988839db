// A stand-in for the Afterpay SDK's entry object (the SDK is not served): keeps the configuration and hands out the
// hosted-checkout intent. No checkout page is reached, so a checkout result carries no order token ("not paid") unless
// a test's own call puts one in the result intent (EXTRA_ORDER_TOKEN).
package afterpay

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dortalor.android.AfterpayEnvironment
import java.util.Locale

object AfterpayInitializer {
    const val ACTION_CHECKOUT = "afterpay.action.CHECKOUT"
    const val EXTRA_ORDER_TOKEN = "afterpay.extra.ORDER_TOKEN"

    var minimumAmount: String? = null
    var maximumAmount: String? = null
    var currencyCode: String? = null
    var locale: Locale = Locale.US
    var environment: AfterpayEnvironment? = null

    fun configure(minimumAmount: String?, maximumAmount: String, currencyCode: String, locale: Locale, environment: AfterpayEnvironment) {
        this.minimumAmount = minimumAmount
        this.maximumAmount = maximumAmount
        this.currencyCode = currencyCode
        this.locale = locale
        this.environment = environment
    }

    fun createPayIntent(context: Context, checkoutUrl: String): Intent =
        Intent(ACTION_CHECKOUT, Uri.parse(checkoutUrl)).setPackage(context.packageName)

    /** The order token of a finished checkout; null when nothing was paid. */
    fun getOrderToken(data: Intent): String? = data.getStringExtra(EXTRA_ORDER_TOKEN)

    /** A cancelled checkout: nothing to undo, no payment was made. */
    fun handleCancel(data: Intent) {
    }
}
