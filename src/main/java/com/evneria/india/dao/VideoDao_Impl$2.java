/*
 * Live query result for the Video table. compute() runs the stored query on Room's database, maps
 * each cursor row to a Video and returns the list. A table observer created on the first run calls
 * invalidate after any change to Video, which leads to a fresh compute. The list columns are
 * parsed from JSON back into lists of strings by PhotosTypeConverter. The pooled query object is
 * released when this instance is finalized.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.Video;

import java.util.ArrayList;
import java.util.List;

final class VideoDao_Impl$2 extends ComputableLiveData<List<Video>> {
    /**
     * Kept in a field because the tracker holds only a weak reference. Without this strong
     * reference the observer could be collected and change updates would stop.
     */
    private InvalidationTracker.Observer _observer;
    final VideoDao_Impl daoImpl;
    final RoomSQLiteQuery query;

    VideoDao_Impl$2(VideoDao_Impl daoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = daoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected final List<Video> compute() {
        // Registration happens only on the first compute, so later recomputes do not add more
        // observers.
        if (this._observer == null) {
            this._observer = new VideoDao_Impl$2$1(this, "Video");
            this.daoImpl.__db.getInvalidationTracker().addWeakObserver(this._observer);
        }
        Cursor cursor = this.daoImpl.__db.query(this.query);
        try {
            // Each lookup throws if the column is missing from the result, so a column dropped
            // from the schema fails here rather than yielding silent nulls.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int keyIndex = cursor.getColumnIndexOrThrow("key");
            int youtubeVideoIdIndex = cursor.getColumnIndexOrThrow("youtubeVideoId");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int pathIndex = cursor.getColumnIndexOrThrow("path");
            int lengthIndex = cursor.getColumnIndexOrThrow("length");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int relatedVideosIndex = cursor.getColumnIndexOrThrow("relatedVideos");
            int tagsIndex = cursor.getColumnIndexOrThrow("tags");
            int categoriesIndex = cursor.getColumnIndexOrThrow("categories");
            int modelsIndex = cursor.getColumnIndexOrThrow("models");
            // The list is sized to the row count, which the query's limit keeps at ten or fewer.
            List<Video> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Video video = new Video();
                video.setId(cursor.getInt(idIndex));
                video.setKey(cursor.getString(keyIndex));
                video.setYoutubeVideoId(cursor.getString(youtubeVideoIdIndex));
                video.setImage(cursor.getString(imageIndex));
                video.setName(cursor.getString(nameIndex));
                video.setPath(cursor.getString(pathIndex));
                video.setLength(cursor.getString(lengthIndex));
                video.setDate(cursor.getString(dateIndex));
                // A NULL column gives a null string, which Gson turns into a null list instead of
                // an empty one.
                video.setRelatedVideos(PhotosTypeConverter.stringFromList(cursor.getString(relatedVideosIndex)));
                video.setTags(PhotosTypeConverter.stringFromList(cursor.getString(tagsIndex)));
                video.setCategories(PhotosTypeConverter.stringFromList(cursor.getString(categoriesIndex)));
                video.setModels(PhotosTypeConverter.stringFromList(cursor.getString(modelsIndex)));
                arrayList.add(video);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
