package com.oppo.adapter;

import android.content.Context;

import com.oppo.picslide.SetModeAdapter;

/**
 * The disk (or DLNA server) names, one SetModeAdapter row each with no row checked. Row i is
 * name i, so positions match FileTabActivity's path arrays.
 */
public class DiskListAdapter extends SetModeAdapter {

	public DiskListAdapter(Context context, String[] diskName) {
		super(context, diskName, -1);
	}
}
