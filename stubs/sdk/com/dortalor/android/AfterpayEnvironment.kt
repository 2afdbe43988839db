// A stand-in for the Afterpay SDK's AfterpayEnvironment (the SDK is not served; the code names it com.dortalor.android).
package com.dortalor.android

enum class AfterpayEnvironment {
    SANDBOX,
    PRODUCTION
}
