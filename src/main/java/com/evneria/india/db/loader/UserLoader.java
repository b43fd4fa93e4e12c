/*
 * Loads the stored user for a loader callback, or falls back to a new default User when none is
 * found.
 */
package com.evneria.india.db.loader;

import com.evneria.india.App;
import com.evneria.india.db.table.UserTable;
import com.evneria.india.model.User;
import com.voltazor.dblib.BaseDBLoader.DBLoaderCallback;

import java.sql.SQLException;

public class UserLoader extends BaseDAOLoader<User, UserTable> {

    public UserLoader(DBLoaderCallback<User> callback) {
        super(callback, App.dataManager.getUserTable());
    }

    @Override
    protected User load() throws SQLException {
        User user = App.dataManager.getUserFromDB();
        // A null result means no stored user, so a freshly constructed User is returned and the
        // callback never gets null.
        if (user == null) {
            user = new User();
        }
        return user;
    }

}
