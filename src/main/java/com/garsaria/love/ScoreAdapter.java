/*
 * Supplies leaderboard rows to an Android list, where each entry is a map of strings. getView
 * hands the entry at the requested position to a new ScoreBar, which builds the row view.
 */
package com.garsaria.love;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreAdapter extends BaseAdapter {
	HashMap<String, String> map;
	private ArrayList<HashMap<String , String>> dataMap=new ArrayList<HashMap<String , String>>();
	int star = 7;
	View gameDetail;
	int gid;
	/**
	 * Copies the entries into the adapter's own list, so later changes to dm's list do not change
	 * the row count, though the maps themselves are shared.
	 */
	public ScoreAdapter(ArrayList<HashMap<String , String>> dm)
	{
		for (int i = 0; i < dm.size(); i++) {
			dataMap.add(dm.get(i));
		}
	}
	@Override
	public int getCount() {
		return dataMap.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if(dataMap==null)
		{ return v; }
		else {
			map = dataMap.get(position);
			ScoreBar scoreBar = new ScoreBar();
			v=scoreBar.getView(map, convertView);
			return v;
		}
	}


}
