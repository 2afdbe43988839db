/*
 * Recognises the card brand of a typed number, checks its length and an expiry entry, and restyles
 * the card-number input to match. getCardRules builds the brand table anew on each call, and both
 * number checks scan it in order, stopping at the first rule whose regex matches.
 * updateCardNumberInput then caps the EditText length, switches icon, error text and colours,
 * reports through the callback and writes back a reformatted number. checkExpiryFromCardNumber
 * splits an expiry string and passes the parts to isValidExpiryDate, which compares them with the
 * string from STY_DataString.StringData().
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CardNumCheck
import com.dalrizo.commonbase.sty_utils.STY_DataString
import com.dalrizo.commonbase.sty_utils.STY_StringReplaceAllUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds no state; every call rebuilds the rules it needs, so creating a new instance per call, as
 * checkExpiryFromCardNumber does, behaves the same.
 */
class CardNumberValidator {
    // 卡号是否匹配任一卡种规则
    fun isSupportedCardNumber(cardEditorNum: String): Boolean {
        // The patterns accept digits only, so separators must already be stripped; because each
        // pattern allows a short tail, a bare prefix such as "4" already returns true, while an
        // empty string matches no rule and returns false.
        var isMatched = false
        // getCardRules() runs again for the size check and for each pattern, building 11 fresh
        // rules every time.
        for (position in 0 until getCardRules().size) {
            if (Pattern.compile(getCardRules()[position].cardNumCheck).matcher(cardEditorNum).matches()) {
                isMatched = true
                break
            }
        }
        return isMatched
    }

    // 分步骤更新标签名和图片
    fun updateCardNumberInput(context: Context,
                              cardNumString: String,
                              editText:EditText,
                              cardNumberViewGroup: ViewGroup,
                              callBack: (Boolean, String) -> Unit,) {
        // Results of the scan: whether any rule matched, whether the digit count is complete for
        // it, the character cap for the field and the brand icon.
        var isUniversToCards = false
        var validPos = false
        var cardNumLeng = 0
        var cardImage: Int = 0
        // Rules are tried in list order and the first match wins, so a number starting 4571 takes
        // the visadankort rule and never reaches the broader visa rule after it.
        for (position in 0 until getCardRules().size) {
            val pattern: Pattern = Pattern.compile(getCardRules()[position].cardNumCheck)
            val matcher: Matcher = pattern.matcher(cardNumString)
            if (matcher.matches()) {
                LogUtils.wTag("sdssdddacdccdscddccdssdsa", matcher.matches())

                isUniversToCards = true
                cardImage = getCardRules()[position].cardNumImage
                // validPos is set when the digit count equals any allowed length; the cap is the
                // largest allowed length plus 3 below 17 digits or plus 4 from 17 up, leaving room
                // for the spaces formatting inserts. Visa: 13, 16, 19 become 16, 19, 23, so cap
                // 23; amex: 15 becomes 18.
                for (index in 0 until getCardRules()[position].permittedLengths.size) {
                    if (cardNumString.length == getCardRules()[position].permittedLengths[index]) {
                        //符合规则的长度
                        validPos = true
                    }
                    //取出最大长度
                    if (cardNumLeng==0){
                        if (getCardRules()[position].permittedLengths[index]<17){
                            cardNumLeng = getCardRules()[position].permittedLengths[index]+3
                        }else{
                            cardNumLeng = getCardRules()[position].permittedLengths[index]+4
                        }
                    }
                    if (getCardRules()[position].permittedLengths[index]<17){
                        if (cardNumLeng < getCardRules()[position].permittedLengths[index]+3){
                            cardNumLeng = getCardRules()[position].permittedLengths[index]+3
                        }

                    }else{
                        if (cardNumLeng < getCardRules()[position].permittedLengths[index]+4){
                            cardNumLeng = getCardRules()[position].permittedLengths[index]+4
                        }

                    }
                }
                LogUtils.wTag("DSdsdsdssda", cardNumLeng)

                break
            }
        }
        // These views are dereferenced with !!, so cardNumberViewGroup must contain every id the
        // chosen branch uses or a NullPointerException is thrown.
        val activityBaseEditTextBaRL = cardNumberViewGroup.findViewById<RelativeLayout>(R.id.activityBaseEditTextBaRL)
        val payment_cardholder_number_tv = cardNumberViewGroup.findViewById<TextView>(R.id.payment_cardholder_number_tv)
        val payment_error_tv = cardNumberViewGroup.findViewById<TextView>(R.id.payment_error_tv)
        val iconCloseIm_Card = cardNumberViewGroup.findViewById<ImageView>(com.dalrizo.commonbase.R.id.iconCloseIm)
        val iconPayIm_Card = cardNumberViewGroup.findViewById<ImageView>(R.id.iconPayIm)
        if (isUniversToCards) {
            // The cap follows the matched brand, so moving from a 16-digit to a 19-digit rule
            // mid-entry widens what the field accepts.
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(cardNumLeng)))
            // A complete length shows the brand icon with neutral styling and reports true; a
            // recognised but incomplete length, including any number still being typed, keeps the
            // brand icon but shows the error text in red and reports false.
            if (validPos) {
                //当前输入正确显示插叙完成按钮
                iconCloseIm_Card!!.visibility = View.GONE
                iconPayIm_Card!!.visibility = View.VISIBLE
                payment_error_tv!!.visibility = View.GONE
                activityBaseEditTextBaRL!!.setBackgroundResource(com.dalrizo.commonbase.R.drawable.sty_commonbase_a1a5ab_4dp)
                iconPayIm_Card!!.setBackgroundResource(cardImage)
                payment_cardholder_number_tv!!.setTextColor(context.resources.getColor(com.dalrizo.commonbase.R.color.sty_commonbase_31353C))
                callBack(true, "")
            } else {
                iconCloseIm_Card!!.visibility = View.GONE
                iconPayIm_Card!!.visibility = View.VISIBLE
                payment_error_tv!!.visibility = View.VISIBLE
                payment_cardholder_number_tv!!.setTextColor(context.resources.getColor(com.dalrizo.commonbase.R.color.sty_commonbase_DC2626))
                activityBaseEditTextBaRL!!.setBackgroundResource(com.dalrizo.commonbase.R.drawable.sty_commonbase_dc2626_4dp)
                iconPayIm_Card!!.setBackgroundResource(cardImage)
                callBack(false, "")
            }
        } else {
            // No rule matched, empty input included: cap at 23, show the generic frame icon and
            // report false; error text, close icon and colours keep their previous state.
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(23)))
            iconPayIm_Card!!.setBackgroundResource(com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_frame)
            cardNumLeng = 23
            LogUtils.wTag("dsaddsdsdsdsa", cardNumLeng)
            callBack(false, "")
        }
        LogUtils.wTag("dvcvvdvdvddsvsvd", cardNumLeng)

        // The digits are reformatted using the computed cap; the identical call below places the
        // cursor, so both calls must yield the same string.
        editText.setText(STY_StringReplaceAllUtils().stringReplaceAll(cardNumString,cardNumLeng))
        //因为插入空格改变了内容的长度，所有需要重新设置一下edittext的光标位置为末尾。
        editText.setSelection(STY_StringReplaceAllUtils().stringReplaceAll(cardNumString,cardNumLeng).length)
    }

    /**
     * Each regex is a prefix plus a bounded run of further digits, accepting every partial entry
     * up to the longest allowed length, while permittedLengths lists the counts treated as
     * complete.
     */
    fun getCardRules() : MutableList<STY_CardNumCheck>{
        val rules: MutableList<STY_CardNumCheck> = java.util.ArrayList()
        rules.clear()
        for (position in 0..10) {
            val model = STY_CardNumCheck()
            var staringRules: MutableList<String> = java.util.ArrayList()
            var lengths: MutableList<Int> = java.util.ArrayList()
            when (position) {
                0 -> {
                    model.cardName = "mc"
                    //mc
                    model.cardNumCheck =
                        "^(5[1-5][0-9]{0,14}|2[2-7][0-9]{0,14})$"
                    // A 51–55 or 22–27 prefix plus up to 14 digits: 2 to 16 digits match, and only
                    // 16 is complete.
                    model.startingRulesLeng = 16
                    staringRules.add("51")
                    staringRules.add("52")
                    staringRules.add("53")
                    staringRules.add("54")
                    staringRules.add("55")
                    staringRules.add("22")
                    staringRules.add("23")
                    staringRules.add("24")
                    staringRules.add("25")
                    staringRules.add("26")
                    staringRules.add("27")
                    lengths.add(16)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_mastercard)

                }
                1 -> {
                    model.cardName = "visadankort"
                    //visadankort
                    model.cardNumCheck = "^(4571)[0-9]{0,12}$"
                    model.startingRulesLeng = 16
                    staringRules.add("4571")
                    lengths.add(16)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_visadankort)

                }
                2 -> {
                    model.cardName = "visa"
                    //visa 校验
                    model.cardNumCheck = "^4[0-9]{0,18}$"
                    // One to 19 digits starting with 4; 13, 16 and 19 are complete, giving the
                    // 23-character cap.
                    model.startingRulesLeng = 19
                    staringRules.add("4")
                    lengths.add(13)
                    lengths.add(16)
                    lengths.add(19)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_visa)
                }
                3 -> {
                    model.cardName = "amex"
                    // amex
                    model.cardNumCheck = "^3[47][0-9]{0,13}$"
                    model.startingRulesLeng = 15
                    staringRules.add("34")
                    staringRules.add("37")
                    lengths.add(15)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_amex)

                }
                4 -> {
                    model.cardName = "diners"
                    //diners
                    model.cardNumCheck = "^(36)[0-9]{0,12}$"
                    model.startingRulesLeng = 14
                    staringRules.add("36")
                    lengths.add(14)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_diners)

                }
                5 -> {
                    model.cardName = "maestrouk"
                    //maestrouk
                    model.cardNumCheck = "^(6759)[0-9]{0,15}$"
                    model.startingRulesLeng = 19
                    staringRules.add("6759")
                    lengths.add(16)
                    lengths.add(18)
                    lengths.add(19)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_mastero)

                }
                6 -> {
                    model.cardName = "solo"
                    //solo
                    model.cardNumCheck = "^(6767)[0-9]{0,15}$"
                    model.startingRulesLeng = 19
                    staringRules.add("6767")
                    lengths.add(16)
                    lengths.add(18)
                    lengths.add(19)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_solo)

                }
                7 -> {
                    model.cardName = "laser"
                    //laser
                    model.cardNumCheck = "^(6304|6706|6709|6771)[0-9]{0,15}$"
                    model.startingRulesLeng = 19
                    staringRules.add("6304")
                    staringRules.add("6706")
                    staringRules.add("677117")
                    staringRules.add("677120")
                    lengths.add(16)
                    lengths.add(17)
                    lengths.add(18)
                    lengths.add(19)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_laser)

                }
                8 -> {
                    model.cardName = "discover"
                    //discover
                    model.cardNumCheck =
                        "^(6011[0-9]{0,12}|(644|645|646|647|648|649)[0-9]{0,13}|65[0-9]{0,14})$"
                    // Three prefix branches, each topping out at 16 digits: 6011 with up to 12
                    // more, 644–649 with up to 13, or 65 with up to 14.
                    model.startingRulesLeng = 16
                    staringRules.add("6011")
                    staringRules.add("644")
                    staringRules.add("645")
                    staringRules.add("646")
                    staringRules.add("647")
                    staringRules.add("648")
                    staringRules.add("649")
                    staringRules.add("65")
                    lengths.add(16)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_discover)

                }
                9 -> {
                    model.cardName = "jcb"
                    //jcb
                    model.cardNumCheck = "^(352[8,9]{1}[0-9]{0,15}|35[4-8]{1}[0-9]{0,16})$"
                    // 3528 or 3529 with up to 15 more, or 354–358 with up to 16; both stop at 19
                    // digits.
                    model.startingRulesLeng = 19
                    staringRules.add("3528")
                    staringRules.add("3529")
                    staringRules.add("354")
                    staringRules.add("355")
                    staringRules.add("356")
                    staringRules.add("357")
                    staringRules.add("358")
                    lengths.add(16)
                    lengths.add(19)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_jcb)

                }
                10 -> {
                    model.cardName = "bcmc"
                    //bcmc
                    model.cardNumCheck = "^((6703)[0-9]{0,15}|(479658|606005)[0-9]{0,13})$"
                    model.startingRulesLeng = 19
                    staringRules.add("6703")
                    staringRules.add("479658")
                    staringRules.add("606005")
                    lengths.add(16)
                    lengths.add(17)
                    lengths.add(18)
                    lengths.add(19)
                    model.cardNumImage = (com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_pay_bcmc)

                }
            }
            model.startingRules = staringRules
            model.permittedLengths = lengths
            rules.add(model)
        }
        return rules
    }

    /**
     * Reads month from the first two characters, one separator, then year from the next two, as in
     * "MM/YY"; characters past five are ignored and shorter input returns false. Non-digit month
     * or year text makes toInt throw inside isValidExpiryDate.
     */
    fun checkExpiryFromCardNumber(cardEditorNum: String,editText: EditText): Boolean {
        if (cardEditorNum.length >= 5) {
            var mSting = cardEditorNum.substring(0, 2)
            var yString = cardEditorNum.substring(3, 5)
            var middle = cardEditorNum.substring(2, 3)
            LogUtils.wTag("sddsdsdds",middle)
            return CardNumberValidator().isValidExpiryDate(editText,yString,mSting,middle)
            } else {
            return false
        }
    }

    /**
     * Splits the reference string with the same layout and returns false when it is empty. An
     * earlier year fails, a later year passes only if the separator equals the reference's, and
     * the same year passes when the month is equal or later. With reference month 05 year 30: year
     * 31 and same separator is true, year 30 month 03 is false, year 30 month 05 is true.
     */
    fun isValidExpiryDate(editText: EditText,yString: String,mSting: String,middle: String): Boolean {
        if (!TextUtils.isEmpty(STY_DataString.StringData())){
            val mSting1 = STY_DataString.StringData().substring(0, 2)
            val yString1 = STY_DataString.StringData().substring(3, 5)
            val middle1 = STY_DataString.StringData().substring(2, 3)
            LogUtils.wTag("dsadsdsadssaddsa","${yString.toInt()}-------${yString1.toInt()}")
            LogUtils.wTag("cscsccs","${yString.toInt()}-------${STY_DataString.StringData()}")
            return if (yString.toInt() < yString1.toInt()){
                false
            }else if (yString.toInt() > yString1.toInt()){
                middle1 == middle
            }else mSting.toInt() >= mSting1.toInt()
        }else{
            return false
        }

    }


}
