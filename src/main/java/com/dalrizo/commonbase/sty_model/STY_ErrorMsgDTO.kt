/*
 * Toasts only the first entry of an ErrorMsgDTO's message, and does nothing when message is null
 * or empty.
 */
package com.dalrizo.commonbase.sty_model

import com.dalrizo.commonbase.sty_extension.toastLong

fun ErrorMsgDTO.showMsg()
{
    message?.let {
        if (it.isNotEmpty())
        {
            it.first().toastLong()
        }
    }

}
