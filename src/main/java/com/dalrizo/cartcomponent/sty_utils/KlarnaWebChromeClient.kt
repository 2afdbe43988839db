package com.dalrizo.cartcomponent.sty_utils

import android.webkit.WebChromeClient

/** The Klarna hosted page's chrome client: the page needs no dialogs or progress of its own. */
class KlarnaWebChromeClient : WebChromeClient()
