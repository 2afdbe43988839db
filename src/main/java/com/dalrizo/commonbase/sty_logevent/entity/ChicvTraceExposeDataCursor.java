/*
 * ObjectBox cursor that writes ChicvTraceExposeData entities into the store, addressing fields by
 * the property ids published in ChicvTraceExposeData_. Its put packs the entity's three strings,
 * creation time and flag into one native collect call, then writes the returned id back onto the
 * entity. The nested Factory is what the entity info hands to ObjectBox to create a cursor for a
 * transaction.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class ChicvTraceExposeDataCursor extends Cursor<ChicvTraceExposeData> {
    private static final ChicvTraceExposeData_.ChicvTraceExposeDataIdGetter ID_GETTER = ChicvTraceExposeData_.__ID_GETTER;
    private static final int __ID_createTime = ChicvTraceExposeData_.createTime.id;
    private static final int __ID_traceType = ChicvTraceExposeData_.traceType.id;
    private static final int __ID_expose_key = ChicvTraceExposeData_.expose_key.id;
    private static final int __ID_data = ChicvTraceExposeData_.data.id;
    private static final int __ID_isEffect = ChicvTraceExposeData_.isEffect.id;

    @Override
    public final long getId(ChicvTraceExposeData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ChicvTraceExposeData entity) {
        String traceType = entity.getTraceType();
        // A null string is sent with property id 0, which makes the collect call skip that slot,
        // so the property is left unset for this object.
        int __id2 = traceType != null ? ChicvTraceExposeDataCursor.__ID_traceType : 0;
        String expose_key = entity.getExpose_key();
        int __id3 = expose_key != null ? ChicvTraceExposeDataCursor.__ID_expose_key : 0;
        String data = entity.getData();
        int __id4 = data != null ? ChicvTraceExposeDataCursor.__ID_data : 0;
        // The boolean goes in as a long, 1 or 0, and slots this entity does not use are padded
        // with id 0 and zero values. An entity id of 0 asks the store to assign a new id, while a
        // nonzero id overwrites that object.
        long id = collect313311(this.cursor, entity.getId(), 3, __id2, traceType, __id3, expose_key, __id4, data, 0, (byte[])null, __ID_createTime, entity.getCreateTime(), __ID_isEffect, entity.isEffect() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(id);
        return id;
    }

    public ChicvTraceExposeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChicvTraceExposeData_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<ChicvTraceExposeData> {
        @Override
        public Cursor<ChicvTraceExposeData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChicvTraceExposeDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
