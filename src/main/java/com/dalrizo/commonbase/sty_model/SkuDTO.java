/*
 * Describes one SKU: an image, an inventory count, a numeric status and a list of options. Each
 * option names an attribute by id and name and its chosen value by value_id and value_name, while
 * SkuStatus maps status codes to names. Both classes implement Serializable so that a SKU can be
 * serialized together with its options.
 */
package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

public final class SkuDTO implements Serializable {
    
    @Nullable
    private String image;
    @Nullable
    private Integer inventory;
    /**
     * The getter returns this same list; serializing the SKU also needs the list instance to be
     * serializable, since the List interface itself is not.
     */
    @Nullable
    private List<OptionsDTO> options;
    @Nullable
    private Integer status;

    @Nullable
    public final String getImage() {
        return image;
    }

    @Nullable
    public final Integer getInventory() {
        return inventory;
    }

    @Nullable
    public final List<OptionsDTO> getOptions() {
        return options;
    }

    @Nullable
    public final Integer getStatus() {
        return status;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    public final void setInventory(@Nullable Integer inventory) {
        this.inventory = inventory;
    }

    public final void setOptions(@Nullable List<OptionsDTO> options) {
        this.options = options;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }


    /**
     * Must stay Serializable: serializing a SkuDTO that holds options would otherwise fail with
     * NotSerializableException.
     */
    public static final class OptionsDTO implements Serializable {
        
        @Nullable
        private Integer id;
        @Nullable
        private String name;
        @Nullable
        private Integer value_id;
        @Nullable
        private String value_name;

        @Nullable
        public final Integer getId() {
            return id;
        }

        @Nullable
        public final String getName() {
            return name;
        }

        @Nullable
        public final Integer getValue_id() {
            return value_id;
        }

        @Nullable
        public final String getValue_name() {
            return value_name;
        }

        public final void setId(@Nullable Integer id) {
            this.id = id;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setValue_id(@Nullable Integer value_id) {
            this.value_id = value_id;
        }

        public final void setValue_name(@Nullable String value_name) {
            this.value_name = value_name;
        }
    }

    /**
     * Codes are not consecutive, so match status against getKey() and never against ordinal():
     * Expired has ordinal 2 but key 4. A status such as 2 matches none of the constants.
     */
    public  enum SkuStatus {
        UnShelve(0),
        PutAway(1),
        Expired(4);

        private final int key;

        SkuStatus(int key) {
            this.key = key;
        }

        public final int getKey() {
            return this.key;
        }
    }
}
