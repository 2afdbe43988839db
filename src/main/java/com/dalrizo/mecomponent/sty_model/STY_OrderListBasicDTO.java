/*
 * Response model for an order list, holding optional meta information and the order type the list
 * belongs to. Each is read and written through plain accessors that accept null. MetaDTO extends
 * the shared STY_MetaDTO with an optional extend block, whose request_param is kept as an untyped
 * Object.
 */
package com.dalrizo.mecomponent.sty_model;

import com.dalrizo.commonbase.sty_model.STY_MetaDTO;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;

import androidx.annotation.Nullable;

public class STY_OrderListBasicDTO {

    @Nullable
    private MetaDTO meta;

    @Nullable
    private STY_GlobalVariable.OrderType orderType;

    @Nullable
    public final MetaDTO getMeta() {
        return meta;
    }

    public final void setMeta(@Nullable MetaDTO meta) {
        this.meta = meta;
    }

    @Nullable
    public final STY_GlobalVariable.OrderType getOrderType() {
        return orderType;
    }

    public final void setOrderType(@Nullable STY_GlobalVariable.OrderType orderType) {
        this.orderType = orderType;
    }

    public static final class MetaDTO extends STY_MetaDTO{

        @Nullable
        private ExtendDTO extend;

        @Nullable
        public final ExtendDTO getExtend() {
            return extend;
        }

        public final void setExtend(@Nullable ExtendDTO extend) {
            this.extend = extend;
        }

        public static final class ExtendDTO {

            @Nullable
            private Object request_param;

            @Nullable
            public final Object getRequest_param() {
                return request_param;
            }

            public final void setRequest_param(@Nullable Object request_param) {
                this.request_param = request_param;
            }
        }
    }
}
