// Stand-in for OkGo 3 (com.lzy.okgo, not served): a table's name and column names, as its database helpers see them.
package com.lzy.okgo.db;

import java.util.ArrayList;
import java.util.List;

public class TableEntity {
    public String tableName;
    /**
     * Nothing ever adds to this list, so the count is always 0 and every index -1; OkGo 3's
     * TableEntity takes columns through addColumn.
     */
    private final List<String> columns = new ArrayList<>();

    public TableEntity(String tableName) {
        this.tableName = tableName;
    }

    public int getColumnCount() {
        return columns.size();
    }

    public int getColumnIndex(String name) {
        return columns.indexOf(name);
    }
}
