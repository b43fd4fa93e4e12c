/*
 * Connects DrawerFragment to its inflated view: it finds the required left_drawer view, stores it
 * as drawerListView and forwards plain item clicks on it to drawerItemClick. unbind undoes both
 * steps and may run only once; a second call throws IllegalStateException.
 */
package com.evneria.india.fragment;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerFragment_ViewBinding implements Unbinder {
	private DrawerFragment target;
	private View listView;

	@UiThread
	public DrawerFragment_ViewBinding(final DrawerFragment fragment, View source) {
		this.target = fragment;
		// findRequiredView fails with the given description when the layout lacks left_drawer.
		View view = Utils.findRequiredView(source, R.id.left_drawer, "field \'drawerListView\' and method \'drawerItemClick\'");
		fragment.drawerListView = Utils.castView(view, R.id.left_drawer, "field \'drawerListView\'", ExpandableListView.class);
		this.listView = view;
		((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				fragment.drawerItemClick(position);
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		DrawerFragment target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		else {
			// Clearing target first sends any later unbind call into the already-cleared branch.
			this.target = null;
			target.drawerListView = null;
			((AdapterView)this.listView).setOnItemClickListener(null);
			this.listView = null;
		}
	}
}
