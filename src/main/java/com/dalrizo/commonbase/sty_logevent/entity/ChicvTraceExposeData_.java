/*
 * ObjectBox metadata for ChicvTraceExposeData: the entity name, numeric entity id, class, cursor
 * factory, id getter, and one Property descriptor per stored field. The static block builds the
 * six properties in field order, collects them into __ALL_PROPERTIES, and makes id the id
 * property. The cursor reads each Property's id to address fields when putting, and queries use
 * these same Property constants. __INSTANCE is initialised before the static block runs, so every
 * Property is bound to that single instance.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class ChicvTraceExposeData_ implements EntityInfo<ChicvTraceExposeData> {
    public static final String __DB_NAME = "ChicvTraceExposeData";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<ChicvTraceExposeData> __ENTITY_CLASS = ChicvTraceExposeData.class;
    public static final CursorFactory<ChicvTraceExposeData> __CURSOR_FACTORY = new ChicvTraceExposeDataCursor.Factory();
    @Internal
    public static final ChicvTraceExposeDataIdGetter __ID_GETTER = new ChicvTraceExposeDataIdGetter();
    public static final ChicvTraceExposeData_ __INSTANCE = new ChicvTraceExposeData_();
    public static final Property<ChicvTraceExposeData> id;
    public static final Property<ChicvTraceExposeData> createTime;
    public static final Property<ChicvTraceExposeData> traceType;
    public static final Property<ChicvTraceExposeData> expose_key;
    public static final Property<ChicvTraceExposeData> data;
    public static final Property<ChicvTraceExposeData> isEffect;
    public static final Property<ChicvTraceExposeData>[] __ALL_PROPERTIES;
    public static final Property<ChicvTraceExposeData> __ID_PROPERTY;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID, so both must change together.
        return 3;
    }

    @Override
    public Class<ChicvTraceExposeData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ChicvTraceExposeData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChicvTraceExposeData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ChicvTraceExposeData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChicvTraceExposeData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        // The arguments are the ordinal in __ALL_PROPERTIES, the property id the cursor writes
        // under, the Java type and the field name. For id they also carry the id flag and its
        // stored name.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        createTime = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "createTime");
        traceType = new Property<>(__INSTANCE, 2, 3, String.class, "traceType");
        expose_key = new Property<>(__INSTANCE, 3, 4, String.class, "expose_key");
        data = new Property<>(__INSTANCE, 4, 5, String.class, "data");
        isEffect = new Property<>(__INSTANCE, 5, 6, Boolean.TYPE, "isEffect");
        // The array order must match the ordinals given to each Property above.
        __ALL_PROPERTIES = new Property[]{id, createTime, traceType, expose_key, data, isEffect};
        __ID_PROPERTY = id;
    }

    @Internal
    public static final class ChicvTraceExposeDataIdGetter implements io.objectbox.internal.IdGetter<ChicvTraceExposeData> {
        @Override
        public long getId(ChicvTraceExposeData object) {
            // Reads the id through the entity's getter. The cursor's put later stores the assigned
            // id back through setId.
            return object.getId();
        }
    }
}
