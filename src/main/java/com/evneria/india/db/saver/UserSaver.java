package com.evneria.india.db.saver;

import com.evneria.india.App;
import com.evneria.india.db.table.UserTable;
import com.evneria.india.model.User;

import java.sql.SQLException;

public class UserSaver extends BaseDAOSaver<UserTable, User> {

    public UserSaver(User item) {
        super(App.dataManager.getUserTable(), item);
    }

    @Override
    protected boolean save(User item) throws SQLException {
        // UserTable is read as a single row, so the stored user is updated once one exists
        // instead of adding a second row.
        if (table.getUser() == null) {
            table.insert(item);
        } else {
            table.update(item);
        }
        return true;
    }

}
