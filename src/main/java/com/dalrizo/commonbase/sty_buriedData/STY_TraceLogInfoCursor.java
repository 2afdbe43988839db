/*
 * ObjectBox cursor that writes STY_TraceLogInfo objects: put packs each field into one native
 * collect call keyed by property id and writes the assigned id back onto the object. The nested
 * factory lets STY_TraceLogInfo_ create this cursor for a given transaction.
 */
package com.dalrizo.commonbase.sty_buriedData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class STY_TraceLogInfoCursor extends Cursor<STY_TraceLogInfo> {
    public static final STY_TraceLogInfo_.TraceLogInfoIdGetter idGetter = STY_TraceLogInfo_.idGetter;

    public final static int dataPropertyId = STY_TraceLogInfo_.data.id;

    public final static int retryPropertyId = STY_TraceLogInfo_.retry.id;

    public final static int createdAtPropertyId = STY_TraceLogInfo_.created_at.id;

    @Override
    public final long put(STY_TraceLogInfo entity) {

        String data = entity.data;

        // A null string is sent with property id 0, so that slot is skipped and no value is
        // stored.
        int dataId = data != null ? dataPropertyId : 0;

        // The pairs run in the fixed slot order the collect method expects; created_at and retry
        // travel in the long slots, and every pair with property id 0 is unused.
        long assignedId = collect313311(
                this.cursor, entity._id, 3,
                dataId, data,
                0, null,
                0, null,
                0, null,
                createdAtPropertyId, entity.created_at,
                retryPropertyId, entity.retry,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writing the id back lets a new object with id 0 carry its assigned id, so a later put of
        // the same object updates it instead of inserting again.
        entity._id = assignedId;
        return assignedId;
    }

    public STY_TraceLogInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, STY_TraceLogInfo_.instance, boxStore);
    }

    @Override
    public final long getId(STY_TraceLogInfo entity) {
        return idGetter.getId(entity);
    }

    @Internal
    public static final class TraceLogInfoCursorFactory implements CursorFactory<STY_TraceLogInfo> {
        @Override
        public Cursor<STY_TraceLogInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new STY_TraceLogInfoCursor(tx, cursor, boxStore);
        }
    }
}
