/*
 * Describes one cash-on-delivery payment choice: id, title and description, plus a nested price
 * with raw value, currency code, rate and preformatted text.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_CashDelivery {
    public String id;//" => 10,
    public String title;//" => "COD",
    public String desc;//" => "Cash or card on delivery",
    public PriceDTO price;

    public static class PriceDTO {
        public String value;

        public String code;

        public String rate;//" => "1",

        public String price;//" => "COP $ 0.00",

        public String price_value;//" => "0.00",
    }
}
