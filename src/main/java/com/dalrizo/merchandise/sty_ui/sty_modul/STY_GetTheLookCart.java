/*
 * Carries a cart-style payload for items bought together. It holds sku rows with price, stock,
 * options and selection flags, plus server messages, per-sku real prices, zero-buy eligibility and
 * the chosen color, size and option. The class and its nested DTOs are Serializable, and custom
 * writeObject/readObject methods, driven by serialPersistentFields, write the listed fields.
 * zero_buy_tips is stored as JSON text and parsed back into a JsonElement on read. SkusDTO also
 * acts as a multi-type list row whose view type comes from multiItemType.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

/**
 * The nested DTOs implement Serializable because lists and objects of them are put into the stream
 * by writeObject. A non-Serializable value reached from a written field makes writing fail with
 * NotSerializableException.
 */
public class STY_GetTheLookCart implements Serializable {
    /**
     * colorName and sizeName start as empty strings, and readObject restores the same empty
     * default when a stream has no such field.
     */
    public String colorName = "";
    public String sizeName = "";

    public List<ProductRealPriceDTO> product_real_price;
    public List<MessagesDTO> messages;
    public Zero_Buy_Qualified_Message zero_buy_qualified_message;//0元购信息
    public STY_GoodListOptionMapDTO.ChildDTO childDTO;
    public JsonElement zero_buy_tips;
    public List<SkusDTO> skus;

    /**
     * zero_buy_tips is written as its JSON text, since JsonElement is not Serializable.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("colorName", String.class),
            new ObjectStreamField("sizeName", String.class),
            new ObjectStreamField("product_real_price", List.class),
            new ObjectStreamField("messages", List.class),
            new ObjectStreamField("zero_buy_qualified_message", Zero_Buy_Qualified_Message.class),
            new ObjectStreamField("childDTO", STY_GoodListOptionMapDTO.ChildDTO.class),
            new ObjectStreamField("zero_buy_tips", String.class),
            new ObjectStreamField("skus", List.class)
    };

    /**
     * Writes only the fields named in serialPersistentFields through PutField, not default
     * serialization. A field added to the class is dropped unless it is also listed there and
     * handled both here and in readObject. Putting a name that is not listed throws
     * IllegalArgumentException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("colorName", colorName);
        fields.put("sizeName", sizeName);
        fields.put("product_real_price", product_real_price);
        fields.put("messages", messages);
        fields.put("zero_buy_qualified_message", zero_buy_qualified_message);
        fields.put("childDTO", childDTO);
        // The JsonElement is written as its JSON text, so an object like {"a":1} is stored as that
        // string. A null tips value stays null, so readObject can tell it apart from an empty one.
        fields.put("zero_buy_tips", zero_buy_tips == null ? null : zero_buy_tips.toString());
        fields.put("skus", skus);
        // writeFields must come after every put; any listed field that was never put is written
        // with its default, null here.
        out.writeFields();
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // readFields consumes the block written by writeFields, so both methods must agree on
        // field names and types.
        ObjectInputStream.GetField fields = in.readFields();
        colorName = (String) fields.get("colorName", "");
        sizeName = (String) fields.get("sizeName", "");
        // These unchecked casts accept whatever list the stream holds; a wrong element type
        // surfaces only when an element is used later.
        product_real_price = (List<ProductRealPriceDTO>) fields.get("product_real_price", null);
        messages = (List<MessagesDTO>) fields.get("messages", null);
        zero_buy_qualified_message = (Zero_Buy_Qualified_Message) fields.get("zero_buy_qualified_message", null);
        childDTO = (STY_GoodListOptionMapDTO.ChildDTO) fields.get("childDTO", null);
        String tips = (String) fields.get("zero_buy_tips", null);
        // Parses the stored text back into a JsonElement; malformed text makes the parser throw a
        // JsonParseException.
        zero_buy_tips = tips == null ? null : new JsonParser().parse(tips);
        skus = (List<SkusDTO>) fields.get("skus", null);
    }

    //产品sku信息
    public static class SkusDTO implements Serializable, MultiItemEntity {
        /**
         * View type returned by getItemType; it stays 0 unless assigned.
         */
        public int multiItemType;
        public String id;//" => 24,
        /**
         * Boxed flags such as in_wish and zero_buy can hold null, and unboxing a null into a
         * boolean throws NullPointerException.
         */
        public Boolean in_wish;
        public String product_id;//" => 2,
        public String sku;//" => 1,
        public PriceDTO price;
        public CompareAtPriceDTO compare_at_price;
        public int inventory;//" => 80
        public String image;//产品图片
        public String status;//" => "available",
        public String type_name;//" => "",
        public String activity_id;//" => 0,
        public String cart_id;//" => "desjh83qjbje",//来标识这个商品在购物车中的唯一
        public int quantity;//" => 5,
        public List<OptionsDTO> options;
        public ProductDTO product;//详情
        public List<?> tips_arr;
        /**
         * Sku rows start selected, unlike isSelected on STY_GoodListDataDTO, which starts false.
         */
        public boolean isSelected = true;
        public Boolean zero_buy = false;//false正常的true：0元购
        public List<TagsDTO> tags;
        public String now;
        public String flash_sale_date_end;
        public String skuTypeNum;//标识的活动急单库存
        public String tips;
        public int index;
        public boolean isSoftKeyboard = false;
        /**
         * The default 0 means neither the single description nor the sold-out state is shown.
         */
        public int showSingleDescription = 0;  //1显示单个描述部分     2显示已售罄
        public boolean groupingLastOne = false;  //0元购组合最后一个
        public boolean add_sale = false;
        public int add_sale_activity_id = 0;
        public int check_status;//显示时效戳

        /**
         * Lets a multi-type RecyclerView adapter choose this row's layout from multiItemType.
         */
        @Override
        public int getItemType() {
            return multiItemType;
        }

        public static class TotalPriceDTO implements Serializable {
            public String value;//" => 109.17,
            public String code;//" => "COP",
            public String price;//" => "COP $ 109",
            public String price_value;//" => "109.17"
        }

        /**
         * value, price and price_value are kept as separate strings, and nothing here converts
         * between them or keeps them consistent.
         */
        public static class PriceDTO implements Serializable {
            public String value;//" => 19000,
            public String code;//" => "USD",
            public String price;//" => "$1.90",
            public String price_value;//" => "1.90"
        }

        public static class OptionsDTO implements Serializable {
            public String id;//product_options表主键id
            public String name;//" => "Color",
            public String value_id;//" => 11,
            public String value_name;//" => "White/10"
        }

        public static class CompareAtPriceDTO implements Serializable {
            public String code;//" => ",
            public String price;//" => "",
            public String price_value;//" => "0.00",
            public String value;//" => 0,
        }

        public static class TagsDTO implements Serializable {
            public String sort;//" => 0,
            public String tag;//" => "csw",
            public String tips;//" => ""
        }

        /**
         * The product's price is a plain string, not a PriceDTO like the sku's own price.
         */
        public static class ProductDTO implements Serializable {
            public String id;//" => 10,
            public String created_at;
            public String name;
            public String image;//第一张图
            public String thumb;//第一张图
            public String status;
            public String price;//"135.53",
            public String handle;//11,
            public String tips;//11,
            public String product_basic_category;//11,

            public static class CategoriesDTO implements Serializable {
                public String id;//" => 10,
                public String name;//" => "Underwear",
                public String status;//" => 1,

                public static class PivotDTO implements Serializable {
                    public String product_id;//" => 509
                }
            }
        }
    }

    //            message    String    商品信息
    public static class MessagesDTO implements Serializable {
        /**
         * Each message pairs a status code with its text and the field it concerns.
         */
        public String code;//"200",
        public String message;//"商品",
        public String field;//"products"
    }

    //    返回sku的真正的价格
    public static class ProductRealPriceDTO implements Serializable {
        /**
         * quantity is a String here, unlike the int quantity on SkusDTO, so it must be parsed
         * before arithmetic.
         */
        public String sku_id;
        public String product_id;
        public String quantity;
        public String sku;

    }

    public static class ZeroBuy implements Serializable {
        public String zero_buy_activity_name;//0元购活动名字
        public String zero_buy_activity_id;//0元购活动id
        public String zero_buy_deep_link;//是否是0元购 deep link 不为空为0元购
    }

    /**
     * qualified is a String, so callers compare text rather than test a boolean.
     */
    public static class Zero_Buy_Qualified_Message implements Serializable {
        public String qualified;
        public String message;
    }
}
