/*
 * Base loader callback whose failure handler shows the DBError message as a long Toast. Subclasses
 * supply onSuccess, and DBManager.init must already have set appContext.
 */
package com.evneria.india.manager;

import android.widget.Toast;

import com.voltazor.dblib.BaseDBLoader;
import com.voltazor.dblib.DBError;

public abstract class DBManager$SimpleLoaderCallback<T> implements BaseDBLoader.DBLoaderCallback<T> {

    public void onFailure(DBError error) {
        Toast.makeText(DBManager.appContext, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
