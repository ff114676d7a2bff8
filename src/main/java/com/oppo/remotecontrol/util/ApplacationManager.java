/*
 * Keeps a static list of activities registered through addActivity and, on exit, finishes them
 * from newest to oldest and then ends the process. getInstance hands out one shared instance, and
 * exit runs exit_activity, which finishes each listed activity (and its parent, if any), clears
 * the list and calls onTerminate.
 */
package com.oppo.remotecontrol.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class ApplacationManager extends Application{
	/**
	 * Static, so every instance shares the same registered activities; entries stay until
	 * exit_activity clears them.
	 */
	public static List<Activity> activityList = new LinkedList<Activity>();
	private static ApplacationManager instance;
	public static boolean fg_wait_logout_when_exit=false;
	private ApplacationManager(){
		}
		/**
		 * Created lazily; the flag is reset only on the first call, so later calls leave it
		 * unchanged.
		 */
		public static ApplacationManager getInstance(){
			if(null==instance){
				instance = new ApplacationManager();
				fg_wait_logout_when_exit=false;
				
			}
			return instance;
		}
	
		//add Activity	
		public void addActivity(Activity activity){
			activityList.add(activity);
		}
		public void exit(){
		            exit_activity();
		}
		/**
		 * After the framework callback this ends the process with System.exit(0).
		 */
		public void onTerminate(){
			Log.e("ApplacationManager","onTerminate()");
			super.onTerminate();
			System.exit(0);
		}
		
		
		public void exit_activity(){
   			  	int size = activityList.size();
			  	// Walks from the last registered activity back to the first; null entries are
			  	// skipped.
			  	for(int i = size-1; i >= 0; i--){
   			  		if(null != activityList.get(i)){
   			  			Log.w("EXIT",activityList.get(i).toString());
   			    	    Log.w("EXIT","is task root avtivity "
   					    + activityList.get(i).isTaskRoot());
   			   		activityList.get(i).toString().equals(
   					"HomeActivity");
			
			Activity activity = activityList.get(i);
			// An activity hosted inside a parent has that parent finished as well.
			if(null!=activityList.get(i).getParent()){
			    Log.w("EXIT 2",activityList.get(i).getParent().toString());
			    activityList.get(i).getParent().finish();
			}
			
			// Activities already finishing are only logged, so finish is not requested twice.
			if(!activity.isFinishing())
			{
			    	activity.finish();
			    }else{
				    Log.w("EXIT",new StringBuilder(String.valueOf(activityList.get(i).toString())).append("is now finishing").toString());
				    if(activity.isFinishing()){
			       Log.w("EXIT", "waiting the " + activity.toString() + "finished");
			    }else{
				    Log.i("EXIT", "the " + activity.toString() + " finished");
			    }
			}
			        }
			    }
		            activityList.clear();
		            onTerminate();
		            System.exit(0);
		            ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);  
		            am.killBackgroundProcesses(this.getPackageName());  
		            android.os.Process.killProcess(android.os.Process.myPid());
			    }
		}
