/*
 * Loader callback for DBManager.loadUser. It passes the loaded User to App.dataManager.saveUser,
 * and on any DBError it saves a newly built empty User instead, so a User is saved either way.
 */
package com.evneria.india.manager;

import com.evneria.india.App;
import com.evneria.india.model.User;
import com.voltazor.dblib.BaseDBLoader;
import com.voltazor.dblib.DBError;

final class DBManager$1 implements BaseDBLoader.DBLoaderCallback {
    final DBManager manager;

    DBManager$1(DBManager manager) {
        this.manager = manager;
    }

    public final void onSuccess(Object response) {
        saveUser((User) response);
    }

    public final void onFailure(DBError error) {
        App.dataManager.saveUser(new User());
    }

    private static void saveUser(User user) {
        App.dataManager.saveUser(user);
    }
}
