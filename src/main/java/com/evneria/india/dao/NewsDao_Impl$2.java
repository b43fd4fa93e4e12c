/*
 * Runs one prepared News query and turns each cursor row into a News object, publishing the list
 * through ComputableLiveData. The base class calls compute. On the first call, loadNews registers
 * a NewsDao_Impl$2$1 observer whose invalidate call makes later table changes rerun the same bound
 * query. The RoomSQLiteQuery passed in is kept for this object's whole life and released only in
 * finalize.
 */
package com.evneria.india.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evneria.india.dao.typeconverters.PhotosTypeConverter;
import com.evneria.india.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveData for the newest-news queries, recomputed whenever the News table is invalidated.
 */
@SuppressWarnings("unchecked")
final class NewsDao_Impl$2 extends ComputableLiveData<List<News>> {

  /**
   * Kept in a field because the tracker holds the observer only weakly. This reference keeps it
   * alive for as long as the live data exists.
   */
  private Observer observer;

  final NewsDao_Impl dao;
  /**
   * The same bound statement is reused on every recompute, so its arguments are fixed when this
   * object is constructed.
   */
  final RoomSQLiteQuery query;

  NewsDao_Impl$2(NewsDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  protected final List<News> compute() {
    return loadNews();
  }

  private List<News> loadNews() {
    // The null check registers the observer on the first compute only. Without it, every recompute
    // would add another observer.
    if (observer == null) {
      observer = new NewsDao_Impl$2$1(this, "News");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }

    List<News> _result;
    Cursor _cursor = dao.__db.query(this.query);

    int _tmpId;
    int _tmpTitle;
    int _tmpCreated;
    int _tmpUpdated;
    int _tmpDescription;
    int _tmpText;
    int _tmpImage;
    int _tmpThumb;
    int _tmpChannel;
    int _tmpType;
    int _tmpAuthor;
    int _tmp_categories;
    int _tmp_tag;
    int _tmp_gallery;
    int _tmpKey;

    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, and the finally block still closes the cursor.
      _tmpId = _cursor.getColumnIndexOrThrow("id");
      _tmpTitle = _cursor.getColumnIndexOrThrow("title");
      _tmpCreated = _cursor.getColumnIndexOrThrow("created");
      _tmpUpdated = _cursor.getColumnIndexOrThrow("updated");
      _tmpDescription = _cursor.getColumnIndexOrThrow("description");
      _tmpText = _cursor.getColumnIndexOrThrow("text");
      _tmpImage = _cursor.getColumnIndexOrThrow("image");
      _tmpThumb = _cursor.getColumnIndexOrThrow("thumb");
      _tmpChannel = _cursor.getColumnIndexOrThrow("channel");
      _tmpType = _cursor.getColumnIndexOrThrow("type");
      _tmpAuthor = _cursor.getColumnIndexOrThrow("author");
      _tmp_categories = _cursor.getColumnIndexOrThrow("categories");
      _tmp_tag = _cursor.getColumnIndexOrThrow("tags");
      _tmp_gallery = _cursor.getColumnIndexOrThrow("gallery");
      _tmpKey = _cursor.getColumnIndexOrThrow("key");
      // Sized from the row count. A query with no matches returns an empty list, not null.
      _result = new ArrayList<>(_cursor.getCount());

      while (_cursor.moveToNext()) {
        News _item;
        _item = new News();
        int id;

        id = _cursor.getInt(_tmpId);
        _item.setId(id);
        String title;
        title = _cursor.getString(_tmpTitle);
        _item.setTitle(title);
        String created;
        created = _cursor.getString(_tmpCreated);
        _item.setCreated(created);
        String updated;
        updated = _cursor.getString(_tmpUpdated);
        _item.setUpdated(updated);
        String description;
        description = _cursor.getString(_tmpDescription);
        _item.setDescription(description);
        String text;
        text = _cursor.getString(_tmpText);
        _item.setText(text);
        String image;
        image = _cursor.getString(_tmpImage);
        _item.setImage(image);
        String thumb;
        thumb = _cursor.getString(_tmpThumb);
        _item.setThumb(thumb);
        String channel;
        channel = _cursor.getString(_tmpChannel);
        _item.setChannel(channel);
        String type;
        type = _cursor.getString(_tmpType);
        _item.setType(type);
        String author;
        author = _cursor.getString(_tmpAuthor);
        _item.setAuthor(author);
        List<String> categories;
        String categoriesValue;
        categoriesValue = _cursor.getString(_tmp_categories);
        // The stored string is turned back into a list through the converter's overload that
        // shares the same name.
        categories = PhotosTypeConverter.stringFromList(categoriesValue);
        _item.setCategories(categories);
        List<String> tags;
        String tagsValue;
        tagsValue = _cursor.getString(_tmp_tag);
        tags = PhotosTypeConverter.stringFromList(tagsValue);
        _item.setTags(tags);
        List<String> gallery;
        String galleryValue;
        galleryValue = _cursor.getString(_tmp_gallery);
        gallery = PhotosTypeConverter.stringFromList(galleryValue);
        _item.setGallery(gallery);
        String key;
        key = _cursor.getString(_tmpKey);
        _item.setKey(key);
        _result.add(_item);
      }
    } finally {
      // Closing in finally releases the cursor even when a lookup or a converter throws partway
      // through.
      _cursor.close();
    }

    return _result;
  }

  /**
   * The statement cannot be released after compute because every invalidation runs it again. It is
   * returned to Room's pool only when this object is finalized.
   */
  protected final void finalize() {
    query.release();
  }
}
