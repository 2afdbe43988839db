/*
 * Groups one card type's name, int image value, accepted starting strings and permitted number
 * lengths.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import java.util.List;

public class STY_CardNumCheck {


    public int cardNumImage;
    public String cardName;
    public int startingRulesLeng;

    public List<String> startingRules;
    public List<Integer>  permittedLengths;

    public String cardNumCheck;




}
