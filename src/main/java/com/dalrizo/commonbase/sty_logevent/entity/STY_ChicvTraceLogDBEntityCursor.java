/*
 * ObjectBox cursor that stores STY_ChicvTraceLogDBEntity objects, addressing fields by the
 * property ids defined in STY_ChicvTraceLogDBEntity_. Its put packs the key, the data string and
 * the creation time into one native collect call, then copies the resulting id onto the entity.
 * The nested Factory creates a cursor for each transaction.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class STY_ChicvTraceLogDBEntityCursor extends Cursor<STY_ChicvTraceLogDBEntity> {
    private static final STY_ChicvTraceLogDBEntity_.STY_ChicvTraceLogDBEntityIdGetter ID_GETTER = STY_ChicvTraceLogDBEntity_.__ID_GETTER;
    private static final int __ID_create_at = STY_ChicvTraceLogDBEntity_.create_at.id;
    private static final int __ID_db_key = STY_ChicvTraceLogDBEntity_.db_key.id;
    private static final int __ID_data = STY_ChicvTraceLogDBEntity_.data.id;

    @Override
    public final long getId(STY_ChicvTraceLogDBEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(STY_ChicvTraceLogDBEntity entity) {
        String db_key = entity.getDb_key();
        // A null key or data string is sent with property id 0, so that slot is skipped and the
        // property stays unset.
        int __id2 = db_key != null ? STY_ChicvTraceLogDBEntityCursor.__ID_db_key : 0;
        String data = entity.getData();
        int __id3 = data != null ? STY_ChicvTraceLogDBEntityCursor.__ID_data : 0;
        // Unused string, byte-array and number slots are padded with id 0 and zero values. An
        // entity id of 0 makes the store assign a new id, which setId then records on the entity.
        long id = collect313311(this.cursor, entity.getId(), 3, __id2, db_key, __id3, data, 0, (String)null, 0, (byte[])null, __ID_create_at, entity.getCreate_at(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(id);
        return id;
    }

    public STY_ChicvTraceLogDBEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, STY_ChicvTraceLogDBEntity_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<STY_ChicvTraceLogDBEntity> {
        @Override
        public Cursor<STY_ChicvTraceLogDBEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new STY_ChicvTraceLogDBEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
