/*
 * Describes STY_TraceLogInfo to ObjectBox: its names, entity id, four properties, id property,
 * cursor factory and id getter. Each getter returns a value fixed when the class loads, so an
 * instance holds no state of its own. STY_TraceLogInfoCursor reads the property ids defined here
 * when it packs fields for a put.
 */
package com.dalrizo.commonbase.sty_buriedData;

import io.objectbox.EntityInfo;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

import io.objectbox.internal.IdGetter;

public final class STY_TraceLogInfo_ implements EntityInfo<STY_TraceLogInfo> {

    /**
     * getEntityName and getDbName return the same literal instead of reading this constant, so all
     * three must stay equal.
     */
    public static final String ENTITY_NAME = "STY_TraceLogInfo";

    /**
     * getEntityId repeats this literal rather than reading the constant, so the two must be
     * changed together.
     */
    public static final int ENTITY_ID = 6;

    public static final String DB_NAME = "STY_TraceLogInfo";

    public static final Class<STY_TraceLogInfo> ENTITY_CLASS = STY_TraceLogInfo.class;

    public static final CursorFactory<STY_TraceLogInfo> cursorFactory = new STY_TraceLogInfoCursor.TraceLogInfoCursorFactory();
    @Internal
    public static final TraceLogInfoIdGetter idGetter = new TraceLogInfoIdGetter();
    /**
     * Must stay above the Property fields, because each of them is built with instance and static
     * fields run in textual order; placed below them, it would still be null when they are built.
     */
    public static final STY_TraceLogInfo_ instance = new STY_TraceLogInfo_();

    /**
     * Arguments are ordinal, property id, type and name; true marks _id as the id property, and
     * the property ids run 1 to 4.
     */
    public static final io.objectbox.Property<STY_TraceLogInfo> _id = new io.objectbox.Property<>(instance, 0, 1, long.class, "_id", true, "_id");

    public static final io.objectbox.Property<STY_TraceLogInfo> data = new io.objectbox.Property<>(instance, 1, 2, String.class, "data");

    public static final io.objectbox.Property<STY_TraceLogInfo> retry = new io.objectbox.Property<>(instance, 2, 3, int.class, "retry");

    public static final io.objectbox.Property<STY_TraceLogInfo> created_at = new io.objectbox.Property<>(instance, 3, 4, long.class, "created_at");

    /**
     * Listed in ordinal order 0 to 3, matching the ordinals given to each Property.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<STY_TraceLogInfo>[] allProperties =
            new io.objectbox.Property[]{
                    _id,
                    data,
                    retry,
                    created_at
            };

    public static final io.objectbox.Property<STY_TraceLogInfo> idProperty = _id;

    @Override
    public String getEntityName() {
        return "STY_TraceLogInfo";
    }

    @Override
    public io.objectbox.Property<STY_TraceLogInfo>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.Property<STY_TraceLogInfo> getIdProperty() {
        return idProperty;
    }

    @Override
    public CursorFactory<STY_TraceLogInfo> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<STY_TraceLogInfo> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return "STY_TraceLogInfo";
    }

    @Override
    public Class<STY_TraceLogInfo> getEntityClass() {
        return STY_TraceLogInfo.class;
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Internal
    public static final class TraceLogInfoIdGetter implements IdGetter<STY_TraceLogInfo> {
        @Override
        public long getId(STY_TraceLogInfo object) {
            // Returns the field that put fills in, so it stays 0 for an object that was never
            // stored, unless it was set by hand.
            return object._id;
        }
    }
}
