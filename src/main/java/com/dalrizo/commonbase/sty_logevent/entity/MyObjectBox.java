/*
 * builder() pairs the binary model from getModel with each entity's generated EntityInfo, and
 * callers build the BoxStore from the builder it returns. The entity and property names and ids
 * here have to agree with those EntityInfo classes, because ObjectBox matches stored data to
 * classes through these ids.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of the trace-log store (what objectbox-processor generates as MyObjectBox):
 * its three entities, with the entity and property ids their EntityInfo classes carry.
 */
public class MyObjectBox {

    /**
     * Every entity named in getModel needs its EntityInfo registered here. The three calls match
     * the three entity names in the model.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ChicvTraceExposeData_.__INSTANCE);
        builder.entity(STY_ChicvTraceLogDBEntity_.__INSTANCE);
        builder.entity(com.dalrizo.commonbase.sty_buriedData.STY_TraceLogInfo_.instance);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId is the highest entity id in use, here 7 of STY_ChicvTraceLogDBEntity (the
        // ids are 3, 6 and 7). Its uid must be that entity's uid.
        modelBuilder.lastEntityId(7, 7107443364853651107L);
        // No indexes or relations are declared, so both last ids stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        EntityBuilder expose = modelBuilder.entity("ChicvTraceExposeData");
        // Each id() pairs a short model id with a long uid. lastPropertyId names property 6,
        // isEffect, with the same uid it gets below.
        expose.id(3, 3103443364853651103L).lastPropertyId(6, 3603443364853651106L);
        // PropertyFlags.ID marks the Long key that ObjectBox assigns when an object with id 0 is
        // put.
        expose.property("id", PropertyType.Long).id(1, 3103443364853651101L).flags(PropertyFlags.ID);
        // NOT_NULL marks properties held in primitive fields, here the Long time and, below, the
        // Bool isEffect.
        expose.property("createTime", PropertyType.Long).id(2, 3203443364853651102L).flags(PropertyFlags.NOT_NULL);
        expose.property("traceType", PropertyType.String).id(3, 3303443364853651103L);
        expose.property("expose_key", PropertyType.String).id(4, 3403443364853651104L);
        expose.property("data", PropertyType.String).id(5, 3503443364853651105L);
        expose.property("isEffect", PropertyType.Bool).id(6, 3603443364853651106L).flags(PropertyFlags.NOT_NULL);
        expose.entityDone();

        EntityBuilder traceLog = modelBuilder.entity("STY_ChicvTraceLogDBEntity");
        // Here lastPropertyId is 4, the data property, with the same uid it gets below.
        traceLog.id(7, 7107443364853651107L).lastPropertyId(4, 7407443364853651104L);
        traceLog.property("id", PropertyType.Long).id(1, 7107443364853651101L).flags(PropertyFlags.ID);
        traceLog.property("create_at", PropertyType.Long).id(2, 7207443364853651102L).flags(PropertyFlags.NOT_NULL);
        traceLog.property("db_key", PropertyType.String).id(3, 7307443364853651103L);
        traceLog.property("data", PropertyType.String).id(4, 7407443364853651104L);
        traceLog.entityDone();

        EntityBuilder traceLogInfo = modelBuilder.entity("STY_TraceLogInfo");
        traceLogInfo.id(6, 6106443364853651106L).lastPropertyId(4, 6406443364853651104L);
        // With this flag ObjectBox makes each object through its no-arg constructor and then sets
        // the fields.
        traceLogInfo.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        traceLogInfo.property("_id", PropertyType.Long).id(1, 6106443364853651101L).flags(PropertyFlags.ID);
        traceLogInfo.property("data", PropertyType.String).id(2, 6206443364853651102L);
        traceLogInfo.property("retry", PropertyType.Int).id(3, 6306443364853651103L).flags(PropertyFlags.NOT_NULL);
        traceLogInfo.property("created_at", PropertyType.Long).id(4, 6406443364853651104L).flags(PropertyFlags.NOT_NULL);
        traceLogInfo.entityDone();

        // build() returns the flat byte model that the BoxStoreBuilder constructor takes.
        return modelBuilder.build();
    }
}
