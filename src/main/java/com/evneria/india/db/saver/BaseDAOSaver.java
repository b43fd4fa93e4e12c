/*
 * Generic base for database savers: it gives the item to the library saver and keeps the target
 * table for save().
 */
package com.evneria.india.db.saver;

import com.evneria.india.db.table.BaseTable;
import com.voltazor.dblib.BaseDBSaver;

public abstract class BaseDAOSaver<Table extends BaseTable, T> extends BaseDBSaver<T> {

    protected Table table;

    public BaseDAOSaver(Table table, T item) {
        super(item);
        this.table = table;
    }
}
