/*
 * Connects HomeScreen to its inflated view: it fills recyclerView and search from required views
 * and routes clicks on txt_search to OnSearchBarClick. The click goes through ButterKnife's
 * DebouncingOnClickListener, so a rapid second tap that arrives before the first is handled is
 * ignored. unbind clears the fields and the listener and may run only once.
 */
package com.evneria.india.fragment;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeScreen_ViewBinding implements Unbinder {
	private HomeScreen target;
	private View searchBarView;

	@UiThread
	public HomeScreen_ViewBinding(final HomeScreen fragment, View source) {
		this.target = fragment;
		// Each lookup throws if the layout lacks the view.
		fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'recyclerView\'", RecyclerView.class);
		fragment.search = Utils.findRequiredView(source, R.id.search, "field \'search\'");
		View view = Utils.findRequiredView(source, R.id.txt_search, "method \'OnSearchBarClick\'");
		this.searchBarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				fragment.OnSearchBarClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		HomeScreen target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		else {
			this.target = null;
			target.recyclerView = null;
			target.search = null;
			this.searchBarView.setOnClickListener(null);
			this.searchBarView = null;
		}
	}
}
