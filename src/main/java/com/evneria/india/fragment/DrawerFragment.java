/*
 * Drives a navigation drawer: it builds a fixed list of ten menu entries, shows them in an
 * ExpandableListView and reports each selection to the host activity through
 * NavigationDrawerCallbacks. Group, child and item clicks all lead into selectItem, which updates
 * the checked row, closes the drawer and passes on the entry's id. The host must implement the
 * callback interface and call setUp with its DrawerLayout and Toolbar. Until then, opening and
 * closing do nothing and isDrawerOpen reports false. The selected position comes from the
 * launching intent or from saved state, and it is saved again when instance state is saved.
 */
package com.evneria.india.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.evneria.india.R;
import com.evneria.india.adapter.DrawerMenuAdapter;
import com.evneria.india.model.MenuItem;
import com.evneria.india.navigation.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrawerFragment extends BaseFragment {
	/**
	 * Intent extra read in onCreate to choose the first selected row; when it is absent, row 0 is
	 * used.
	 */
	public static final String KEY_POSITION = "key_position";
	public int getCurrentSelectedPosition() {
		return selectedPosition;
	}
	/**
	 * Set in onAttach and cleared in onDetach, so selections made while detached are not reported
	 * to anyone.
	 */
	private NavigationDrawerCallbacks callbacks;

	private DrawerLayout drawerLayout;
	private View drawerView;
	/**
	 * List index of the last kept selection; rows 1, 8 and 9 never replace it (see selectItem).
	 */
	private int selectedPosition;
	public static final int MENU_ID_NEW_CARS = 0;
	public static final int MENU_ID_NEW_CARS_ONLINE_BOOKING = 1;

	/**
	 * Shares the value 2 with MENU_ID_SELL_CAR; only MENU_ID_SELL_CAR is put in the menu list.
	 */
	public static final int MENU_ID_CARS_COMPARISON = 2;
	public static final int MENU_ID_SELL_CAR = 2;
	public static final int MENU_ID_NEWS_ARTICLES = 3;
	public static final int MENU_ID_VIDEOS = 4;
	public static final int MENU_ID_DEALERS = 5;
	public static final int MENU_ID_FINANCE = 6;
	public static final int MENU_ID_CONTACT_US = 7;
	public static final int MENU_ID_OFFERS = 8;
	public static final int MENU_ID_POLICY = 9;
	/**
	 * Not in the menu list; selectItem reports it as is when position 10 is passed, since the list
	 * only has indices 0 to 9.
	 */
	public static final int MENU_ID_UC = 10;

	@BindView(R.id.left_drawer) public ExpandableListView drawerListView;
	ActionBarDrawerToggle drawerToggle;
	List<MenuItem> menuItems;
	private Toolbar toolbar;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedPosition = activity.getIntent().getIntExtra(KEY_POSITION,0);
		// Saved state wins over the intent extra, so a recreated fragment keeps the row chosen
		// before recreation.
		if (savedInstanceState != null) selectedPosition = savedInstanceState.getInt("SelectedPosition");
		// Menu items must exist before selectItem maps the position to an id, and before
		// onCreateView builds the adapter from them. onAttach has already set callbacks, so the
		// host hears the starting selection with selectedByUser false.
		populateMenuItems();
		selectItem(selectedPosition, false);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_drawer, container, false);
		ButterKnife.bind(this, root);
		setUpListView();
		return root;
	}

	private void setUpListView() {
		drawerListView.setAdapter(new DrawerMenuAdapter(getActivity(), menuItems));
		drawerListView.setItemChecked(selectedPosition, true);
		drawerListView.setGroupIndicator(null);
		drawerListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// A group titled finance, in any letter case, returns false so ExpandableListView
				// handles the click itself and expands or collapses its children. Every other
				// group click is consumed and selected.
				if(menuItems.get(groupPosition).getTitle().toLowerCase().equals("finance")){
					return false;
				}else {
					selectItem(groupPosition, true);
					return true;
				}
			}
		});

		drawerListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The first child opens the car loan screen with a new empty data map; any other
				// child selects its parent group.
				if (childPosition == 0) {
					//user clicked loan button
					HashMap<String, String> offerData = new HashMap<>();
					Navigator.navigateToCarLoanScreen(getActivity(), offerData);
				} else {
					selectItem(groupPosition, true);
				}
				return true;
			}
		});
	}

	private void populateMenuItems() {
		// Each entry's id equals its list index, from 0 to 9, which selectItem relies on when it
		// compares positions with the MENU_ID constants.
		menuItems = new ArrayList<>();
		menuItems.add(new MenuItem(MENU_ID_NEW_CARS, getString(R.string.menu_row_new_cars), R.drawable.ic_menu_new_cars));
		menuItems.add(new MenuItem(MENU_ID_NEW_CARS_ONLINE_BOOKING, getString(R.string.menu_row_new_cars_online_booking), R.drawable.ic_menu_new_car_online_booking));
		menuItems.add(new MenuItem(MENU_ID_SELL_CAR, getString(R.string.menu_row_sell_car), R.drawable.ic_menu_sell_car));
		menuItems.add(new MenuItem(MENU_ID_NEWS_ARTICLES, getString(R.string.menu_row_news_articles), R.drawable.ic_menu_news_and_articles));
		menuItems.add(new MenuItem(MENU_ID_VIDEOS, getString(R.string.menu_row_videos), R.drawable.ic_menu_videos));
		menuItems.add(new MenuItem(MENU_ID_DEALERS, getString(R.string.menu_row_dealers), R.drawable.ic_menu_dealers));
		menuItems.add(new MenuItem(MENU_ID_FINANCE, getString(R.string.menu_row_finance), R.drawable.ic_menu_finance));
		menuItems.add(new MenuItem(MENU_ID_CONTACT_US, getString(R.string.menu_row_contact_us), R.drawable.ic_menu_contact_us));
		menuItems.add(new MenuItem(MENU_ID_OFFERS, getString(R.string.menu_row_offers), R.drawable.ic_menu_offers));
		menuItems.add(new MenuItem(MENU_ID_POLICY, getString(R.string.menu_row_policy), R.drawable.ic_menu_policy));
	}

	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
		this.toolbar      = toolbar;
		// drawerView is looked up in the activity by the given id, and it is the view that open,
		// close and isDrawerOpen act on.
		drawerView        = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		drawerToggle    = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);

				// getActivity() can be null once the fragment is no longer added, so the options
				// menu is only rebuilt while the fragment is attached.
				if (!isAdded()) return;

				getActivity().invalidateOptionsMenu();
			}

			@Override public void onDrawerSlide(View drawerView, float slideOffset) {
				super.onDrawerSlide(drawerView, slideOffset);
			}

			@Override public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);

				if (!isAdded()) {
					return;
				}
				getActivity().invalidateOptionsMenu();
			}
		};
		// syncState is posted rather than called now, so the toggle's indicator is synced after
		// the current setup pass.
		this.drawerLayout.post(new Runnable() {
			@Override public void run() {
				drawerToggle.syncState();
			}
		});
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	public void selectItem(final int position, boolean selectedByUser) {
		// Rows 1, 8 and 9 are reported but not kept as the selection; the previous row is checked
		// again instead. Example: with row 3 selected, tapping row 8 leaves selectedPosition at 3,
		// checks row 3 again and reports id 8.
		if (MENU_ID_NEW_CARS_ONLINE_BOOKING == position || MENU_ID_OFFERS == position || MENU_ID_POLICY == position) {
			// drawerListView is still null when this runs from onCreate, before the view is bound.
			if (drawerListView != null) {
				drawerListView.setItemChecked(selectedPosition, true);
			}
		} else {
			this.selectedPosition = position;
			if (drawerListView != null) {
				drawerListView.setItemChecked(position, true);
			}
		}

		closeDrawer();
		if (callbacks != null){
			// Position 10 lies past the ten-item list, so MENU_ID_UC is passed straight through;
			// any other position beyond the list is reported as id 0.
			if(position == MENU_ID_UC) {
				callbacks.onNavigationDrawerItemSelected(MENU_ID_UC, selectedByUser);
			}else{
				callbacks.onNavigationDrawerItemSelected((menuItems != null && menuItems.size() > position) ? menuItems.get(position).getId() : 0, selectedByUser);
			}
		}
	}

	private void closeDrawer() {
		if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerView)) {
			drawerLayout.closeDrawer(drawerView);
		}
	}

	public void openDrawer() {
		if (drawerLayout != null) {
			drawerLayout.openDrawer(drawerView);
		}
	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement NavigationDrawerCallbacks; otherwise attaching
			// fails with a message naming the activity class.
			callbacks = (NavigationDrawerCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.getClass().getSimpleName() + " must implement " + NavigationDrawerCallbacks.class.getSimpleName());
		}
	}

	@Override public void onDetach() {
		super.onDetach();
		callbacks = null;
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same key that onCreate reads back.
		outState.putInt("SelectedPosition", selectedPosition);
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// drawerToggle is only created in setUp, so this relies on setUp having run.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Wired by the view binding as the list's plain item-click listener.
	 */
	@OnItemClick(R.id.left_drawer) void drawerItemClick(int position){
		selectItem(position,true);
	}

	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int id, boolean selectedByUser);
	}
}
