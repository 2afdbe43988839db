/*
 * ObjectBox metadata for STY_ChicvTraceLogDBEntity: its name, entity id, class, cursor factory, id
 * getter and four Property descriptors. The static block runs after __INSTANCE exists. It builds
 * id, create_at, db_key and data, binds each to that instance, gathers them into __ALL_PROPERTIES
 * and makes id the id property. The cursor reads each Property's id when writing, so these ids are
 * what tie stored values to fields.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class STY_ChicvTraceLogDBEntity_ implements EntityInfo<STY_ChicvTraceLogDBEntity> {
    public static final String __DB_NAME = "STY_ChicvTraceLogDBEntity";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<STY_ChicvTraceLogDBEntity> __ENTITY_CLASS = STY_ChicvTraceLogDBEntity.class;
    public static final CursorFactory<STY_ChicvTraceLogDBEntity> __CURSOR_FACTORY = new STY_ChicvTraceLogDBEntityCursor.Factory();
    @Internal
    public static final STY_ChicvTraceLogDBEntityIdGetter __ID_GETTER = new STY_ChicvTraceLogDBEntityIdGetter();
    public static final STY_ChicvTraceLogDBEntity_ __INSTANCE = new STY_ChicvTraceLogDBEntity_();
    public static final Property<STY_ChicvTraceLogDBEntity> id;
    public static final Property<STY_ChicvTraceLogDBEntity> create_at;
    public static final Property<STY_ChicvTraceLogDBEntity> db_key;
    public static final Property<STY_ChicvTraceLogDBEntity> data;
    public static final Property<STY_ChicvTraceLogDBEntity>[] __ALL_PROPERTIES;
    public static final Property<STY_ChicvTraceLogDBEntity> __ID_PROPERTY;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Hard-coded copy of __ENTITY_ID, so the two must stay equal.
        return 7;
    }

    @Override
    public Class<STY_ChicvTraceLogDBEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<STY_ChicvTraceLogDBEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<STY_ChicvTraceLogDBEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<STY_ChicvTraceLogDBEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<STY_ChicvTraceLogDBEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        // The second argument is the ordinal, which matches the array position below. The third is
        // the property id the cursor writes under. Only id is flagged as the id property.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        create_at = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "create_at");
        db_key = new Property<>(__INSTANCE, 2, 3, String.class, "db_key");
        data = new Property<>(__INSTANCE, 3, 4, String.class, "data");
        __ALL_PROPERTIES = new Property[]{id, create_at, db_key, data};
        __ID_PROPERTY = id;
    }

    @Internal
    public static final class STY_ChicvTraceLogDBEntityIdGetter implements io.objectbox.internal.IdGetter<STY_ChicvTraceLogDBEntity> {
        @Override
        public long getId(STY_ChicvTraceLogDBEntity object) {
            // Backs the cursor's getId. The cursor's put later stores the assigned id through
            // setId.
            return object.getId();
        }
    }
}
