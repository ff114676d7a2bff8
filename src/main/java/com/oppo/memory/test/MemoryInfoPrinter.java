/*
 * Prints the calling process's Dalvik private dirty memory to standard output, converted from
 * kilobytes.
 */
package com.oppo.memory.test;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class MemoryInfoPrinter {

    public static void printMemorySize(Context mContext){       
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        int[] pids = new int[] { android.os.Process.myPid() };
        Debug.MemoryInfo[] mi = mActivityManager.getProcessMemoryInfo(pids);
        // Dividing by 1024f gives megabytes as a float, e.g. 20480 kB prints 20.0.
        System.out.println(mi[0].dalvikPrivateDirty/1024f);     
    }       
         
    public MemoryInfoPrinter() {
    }
}
