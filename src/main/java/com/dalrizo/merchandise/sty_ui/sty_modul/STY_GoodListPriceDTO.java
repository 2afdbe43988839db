/*
 * One price in a given currency: raw value, currency code, exchange rate, formatted display string
 * and plain numeric string, all Strings.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListPriceDTO {
    public String value;//": 14.44,
    public String code;//": "COP",
    public String rate;//": 1,
    public String price;//": "COP $ 15",
    public String price_value;//": "14.44"
}
