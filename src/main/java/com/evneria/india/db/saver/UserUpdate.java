/*
 * Changes the stored user row by running UserTable.update on the given user; it never inserts, so
 * it only changes a row that already exists.
 */
package com.evneria.india.db.saver;

import com.evneria.india.App;
import com.evneria.india.db.table.UserTable;
import com.evneria.india.model.User;

import java.sql.SQLException;

public class UserUpdate extends BaseDAOSaver<UserTable, User> {

    public UserUpdate(User item) {
        super(App.dataManager.getUserTable(), item);
    }

    @Override
    protected boolean save(User item) throws SQLException {
        // Only non-null fields are written; see UserTable.update.
        table.update(item);
        // Success is reported whenever update returns without throwing.
        return true;
    }

}
