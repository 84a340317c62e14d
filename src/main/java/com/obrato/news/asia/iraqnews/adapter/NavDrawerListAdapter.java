/*
 * Feeds the drawer ListView one row per NavDrawerItem, inflating drawer_list_item and filling its
 * icon and title. The list passed in is kept as given, so count and rows follow that same list.
 */
package com.obrato.news.asia.iraqnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrato.news.asia.iraqnews.R;
import com.obrato.news.asia.iraqnews.model.NavDrawerItem;

import java.util.ArrayList;

/**
 * Shows each NavDrawerItem as a drawer row with its icon and title.
 */
public class NavDrawerListAdapter extends BaseAdapter {
	private Context context;

	/**
	 * getView casts each element to NavDrawerItem, so any other element type fails with
	 * ClassCastException when its row is drawn.
	 */
	private ArrayList navDrawerItems;

	public NavDrawerListAdapter(Context context, ArrayList navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index, so ids shift whenever the list's order or contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when there is no recycled view; attachToRoot is false
			// because the ListView adds the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
		}
		NavDrawerItem item = (NavDrawerItem) navDrawerItems.get(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(item.getIcon());
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		return convertView;
	}
}
