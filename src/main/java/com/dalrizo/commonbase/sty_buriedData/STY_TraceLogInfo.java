/*
 * ObjectBox entity holding a string payload, a retry count and a creation time per record.
 */
package com.dalrizo.commonbase.sty_buriedData;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class STY_TraceLogInfo {
    @Id
    public long _id;

    public String data;

    public int retry;

    public long created_at;


}
