package com.dalrizo.mecomponent.sty_model;

import com.dalrizo.commonbase.sty_model.STY_MetaDTO;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;

import pm.d_2;

/**
 * Order-list response wrapper with plain getters and setters for meta and orderType.
 */
public class STY_OrderListBasicDTO {

    @d_2
    private MetaDTO meta;

    @d_2
    private STY_GlobalVariable.OrderType orderType;

    @d_2
    public final MetaDTO getMeta() {
        return meta;
    }

    public final void setMeta(@d_2 MetaDTO meta) {
        this.meta = meta;
    }

    @d_2
    public final STY_GlobalVariable.OrderType getOrderType() {
        return orderType;
    }

    public final void setOrderType(@d_2 STY_GlobalVariable.OrderType orderType) {
        this.orderType = orderType;
    }

    /**
     * This nested MetaDTO, not STY_MetaDTO itself, is the type of meta. It adds the extend field.
     */
    public static final class MetaDTO extends STY_MetaDTO{

        @d_2
        private ExtendDTO extend;

        @d_2
        public final ExtendDTO getExtend() {
            return extend;
        }

        public final void setExtend(@d_2 ExtendDTO extend) {
            this.extend = extend;
        }

        public static final class ExtendDTO {

            /**
             * Typed as Object, so request_param holds whatever shape it is given, with no
             * conversion.
             */
            @d_2
            private Object request_param;

            @d_2
            public final Object getRequest_param() {
                return request_param;
            }

            public final void setRequest_param(@d_2 Object request_param) {
                this.request_param = request_param;
            }
        }
    }
}
