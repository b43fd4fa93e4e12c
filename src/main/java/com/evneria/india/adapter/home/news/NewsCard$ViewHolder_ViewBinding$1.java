/*
 * Forwards each click on the news card footer to the holder's onSeeAll, after the debouncing done
 * by its base class.
 */
package com.evneria.india.adapter.home.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewsCard$ViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final  NewsCard$ViewHolder holder;

  final  NewsCard$ViewHolder_ViewBinding binding;

  /**
   * Keeps the holder whose onSeeAll each click calls.
   */
  NewsCard$ViewHolder_ViewBinding$1(final NewsCard$ViewHolder_ViewBinding binding, final NewsCard$ViewHolder holder) {
    this.binding=binding;
    this.holder=holder;
  }

  @Override
  public final void doClick(final View view) {
    holder.onSeeAll();
  }
}
