package com.oppo.oremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds program B's open screens, so that finishProgram can close them all at once. It is called
 * from worker threads too, hence synchronized.
 */
public class ActivityStackControlUtil {
	private static List<Activity> activityList = new ArrayList<Activity>();

	public static synchronized void add(Activity activity) {
		activityList.add(activity);
	}

	public static synchronized void remove(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * Finishes every activity held and stops the WifiService that FileTabActivity started.
	 */
	public static synchronized void finishProgram(Context context) {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
		context.stopService(new Intent(context, WifiService.class));
	}
}
