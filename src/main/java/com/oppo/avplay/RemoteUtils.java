/*
 * Static helpers turn second or millisecond counts into display strings built from string
 * resources, take the last "/" segment of a path, and parse a "name:value;name:value" string into
 * PictureSetOptions entries whose names getOptionsName then collects into an array. makeTimeString
 * reuses one static builder, Formatter and argument array on every call, emptying the builder
 * first so each result holds only its own text. The nested Defs interface gathers integer
 * constants in numbered groups. The small holder classes only carry public fields for callers to
 * fill and read.
 */
package com.oppo.avplay;

import android.content.Context;

import com.oppo.oremote.message.R;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class RemoteUtils {

    /**
     * Backing buffer for mSFormatter; it persists between calls, so makeTimeString must empty it
     * before each format.
     */
    private static StringBuilder mSFormatBuilder = new StringBuilder();
    /**
     * Appends into mSFormatBuilder with the default locale read once when the class loads, so a
     * later locale change does not reach this formatter.
     */
    private static Formatter mSFormatter = new Formatter(mSFormatBuilder, Locale.getDefault());
    /**
     * Holds exactly the five values makeTimeString fills, at indexes 0 to 4.
     */
    private static final Object[] mSTimeArgs = new Object[5];

    /**
     * Fills all five arguments from the whole-second count, and the durationformat resource picks
     * among them. For secs = 3725 the slots get 1 hour, 62 total minutes, 2 minutes within the
     * hour, 3725 seconds and 5 seconds within the minute.
     */
    public static String makeTimeString(Context context, int secs) {
        String durationformat = context.getString(
                  R.string.durationformat);
        // Formatter only appends, so without this reset the previous call's text would come before
        // the new one.
        mSFormatBuilder.setLength(0);
        /*
         * Several values are offered so the format string can pick
         * the ones it needs.
         */
        mSTimeArgs[0] = secs / 3600;
        mSTimeArgs[1] = secs / 60;
        mSTimeArgs[2] = (secs / 60) % 60;
        mSTimeArgs[3] = secs;
        mSTimeArgs[4] = secs % 60;

        // Formatter.toString returns the builder's whole content, which after the reset is only
        // this call's output.
        return mSFormatter.format(durationformat, mSTimeArgs).toString();
    }

    /**
     * Truncates the millisecond count to whole seconds and splits it into hours, minutes and
     * seconds. For 3725400 ms: duration 3725, h 1, m (3725 - 3600) / 60 = 2, s 3725 - 3720 = 5,
     * then details_hms gets 1, 2, 5.
     */
    public static String formatDuration( Context context, int durationMs) {
        int duration = durationMs / 1000;
        int h = duration / 3600;
        int m = (duration - h * 3600) / 60;
        int s = duration - (h * 3600 + m * 60);
        String durationValue;
        if (h == 0) {
            durationValue = String.format(context.getString(
                    R.string.details_ms), m, s);
            // A positive duration under one second truncates to 0 seconds, so s is forced to 1 to
            // show one second instead of zero. For 400 ms, h, m and s are all 0 until this sets s
            // to 1.
            if (durationMs > 0 && duration <= 0) {
                s = 1;
            }
            // Hours, here 0, are still passed, so details_hms receives the same three arguments as
            // in the else branch.
            durationValue = String.format(context.getString(R.string.details_hms),
                    h, m, s);
        } else {
            durationValue = String.format(context.getString(R.string.details_hms),
                    h, m, s);
        }
        return durationValue;
    }

    /**
     * Returns the text after the last "/", so "/mnt/usb/a.mkv" gives "a.mkv". String.split drops
     * trailing empty pieces, so "a/b/" gives "b"; a string without "/" comes back whole, and "/"
     * alone splits to an empty array and yields null.
     */
    public static String splitString(String str){
        if(str == null)
            return null;
        String[] s = str.split("/");
        if(s != null && s.length > 0){
            return s[s.length - 1];
        }
        return null;
    }

    /**
     * Public-field holder for one video option: a name, a number and a selection flag kept as a
     * String.
     */
    public static class VideoSetOptions
    {
        public String optionsName;
        public int optionsNumber;
        public String isSelected;
    }

    /**
     * Splits on ";" into segments and each segment on ":" into a name and an integer value;
     * "Brightness:5;Contrast:3" yields two entries in that order. Null or empty input returns an
     * empty list, never null.
     */
    public static ArrayList<PictureSetOptions> getOptionsByString(String optionsStr)
    {
        ArrayList<PictureSetOptions> listString = new ArrayList<PictureSetOptions>();

        if(optionsStr != null && !"".equals(optionsStr))
        {
            String[] strings = optionsStr.split(";");
            for(int i = 0; i<strings.length;i++){
                // Skips empty segments, such as the middle one in "a:1;;b:2".
                if(!"".equals(strings[i]))
                {
                    // Only the first two pieces are read, so "a:1:2" gives value 1. A segment
                    // without ":" throws ArrayIndexOutOfBoundsException at str[1], and a
                    // non-integer value throws NumberFormatException; either abandons the whole
                    // parse.
                    String[] str = strings[i].split(":");
                    PictureSetOptions sopt = new PictureSetOptions();
                    sopt.optionsName = str[0];
                    sopt.optionsValue = Integer.valueOf(str[1]);
                    listString.add(sopt);
                }
            }
        }
        return listString;
    }

    /**
     * Copies option names in list order. Null or an empty list yields null rather than an empty
     * array, so callers must check for null.
     */
    public static String[] getOptionsName(ArrayList<PictureSetOptions> listString)
    {
        String[] str = null;
        if(listString != null && listString.size() > 0)
        {
            str = new String[listString.size()];
            for(int i = 0; i<listString.size();i++){
                str[i] = listString.get(i).optionsName;
            }
        }
        return str;
    }

    /**
     * One parsed "name:value" segment produced by getOptionsByString.
     */
    public static class PictureSetOptions
    {
        public String optionsName;
        public int optionsValue;
    }

    /**
     * Values repeat across groups, most of which start at 0, so equal numbers from two groups are
     * unrelated constants.
     */
    public interface Defs
    {
      public static final int AUDIO = 0;
      public static final int VIDEO = 1;
      public static final int PICTURE = 2;
      public static final int DLNA = 3;
      /**
       * These three codes, 100 to 102, sit outside the 0 to 3 range above and the 151 to 159 range
       * below.
       */
      public static final int START_ACTIVITY_FORRESULT=100;
      public static final int  PLAY_FILE_FAILED = 101;
      public static final int SERVER_IS_NOT_ALIVE = 102;

      /**
       * Each BD_ group from here counts up from 0 without gaps and ends with UNKNOWN followed by
       * MAX, which equals the number of values before it; here 0 to 59 give MAX 60.
       */
      public static final int BD_PLAY_STATUS_STOP_RESUME = 0;
      public static final int BD_PLAY_STATUS_STOP_FULL = 1;
      public static final int BD_PLAY_STATUS_PLAY = 2;
      public static final int BD_PLAY_STATUS_PLAY_STILL = 3;
      public static final int BD_PLAY_STATUS_LOADING = 4;
      public static final int BD_PLAY_STATUS_PAUSE = 5;
      public static final int BD_PLAY_STATUS_FF_1X = 6;
      public static final int BD_PLAY_STATUS_FF_2X = 7;
      public static final int BD_PLAY_STATUS_FF_4X = 8;
      public static final int BD_PLAY_STATUS_FF_5X = 9;
      public static final int BD_PLAY_STATUS_FF_7X = 10;
      public static final int BD_PLAY_STATUS_FF_8X = 11;
      public static final int BD_PLAY_STATUS_FF_10X = 12;
      public static final int BD_PLAY_STATUS_FF_16X = 13;
      public static final int BD_PLAY_STATUS_FF_20X = 14;
      public static final int BD_PLAY_STATUS_FF_30X = 15;
      public static final int BD_PLAY_STATUS_FF_32X = 16;
      public static final int BD_PLAY_STATUS_FF_50X = 17;
      public static final int BD_PLAY_STATUS_FF_64X = 18;
      public static final int BD_PLAY_STATUS_FF_100X = 19;
      public static final int BD_PLAY_STATUS_FF_120X = 20;

      public static final int BD_PLAY_STATUS_FR_1X = 21;
      public static final int BD_PLAY_STATUS_FR_2X = 22;
      public static final int BD_PLAY_STATUS_FR_4X = 23;
      public static final int BD_PLAY_STATUS_FR_5X = 24;
      public static final int BD_PLAY_STATUS_FR_7X = 25;
      public static final int BD_PLAY_STATUS_FR_8X = 26;
      public static final int BD_PLAY_STATUS_FR_10X = 27;
      public static final int BD_PLAY_STATUS_FR_16X = 28;
      public static final int BD_PLAY_STATUS_FR_20X = 29;
      public static final int BD_PLAY_STATUS_FR_30X = 30;
      public static final int BD_PLAY_STATUS_FR_32X = 31;
      public static final int BD_PLAY_STATUS_FR_50X = 32;
      public static final int BD_PLAY_STATUS_FR_64X = 33;
      public static final int BD_PLAY_STATUS_FR_100X = 34;
      public static final int BD_PLAY_STATUS_FR_120X = 35;

      public static final int BD_PLAY_STATUS_SF_1_2X = 36;
      public static final int BD_PLAY_STATUS_SF_1_4X = 37;
      public static final int BD_PLAY_STATUS_SF_1_8X = 38;
      public static final int BD_PLAY_STATUS_SF_1_16X = 39;
      public static final int BD_PLAY_STATUS_SF_1_32X = 40;
      public static final int BD_PLAY_STATUS_SR_1_2X = 41;
      public static final int BD_PLAY_STATUS_SR_1_4X = 42;
      public static final int BD_PLAY_STATUS_SR_1_8X = 43;
      public static final int BD_PLAY_STATUS_SR_1_16X = 44;
      public static final int BD_PLAY_STATUS_SR_1_32X = 45;
      public static final int BD_PLAY_STATUS_STEP_F = 46;
      public static final int BD_PLAY_STATUS_STEP_R = 47;

      public static final int BD_PLAY_STATUS_FSPLAY_0_6X = 48;
      public static final int BD_PLAY_STATUS_FSPLAY_0_7X = 49;
      public static final int BD_PLAY_STATUS_FSPLAY_0_8X = 50;
      public static final int BD_PLAY_STATUS_FSPLAY_0_9X = 51;
      public static final int BD_PLAY_STATUS_FSPLAY_1_0X = 52;
      public static final int BD_PLAY_STATUS_FSPLAY_1_1X = 53;
      public static final int BD_PLAY_STATUS_FSPLAY_1_2X = 54;
      public static final int BD_PLAY_STATUS_FSPLAY_1_3X = 55;
      public static final int BD_PLAY_STATUS_FSPLAY_1_4X = 56;
      public static final int BD_PLAY_STATUS_FSPLAY_1_5X = 57;
      public static final int BD_PLAY_STATUS_SWITCHING_DISC = 58;
      public static final int BD_PLAY_STATUS_UNKNOWN = 59;
      public static final int BD_PLAY_STATUS_MAX = 60;


      /**
       * Values 0 to 5, so MAX is 6.
       */
      public static final int BD_PLAY_MODE_NORMAL = 0;
      public static final int BD_PLAY_MODE_SHUFFLE = 1;
      public static final int BD_PLAY_MODE_RANDOM= 2;
      public static final int BD_PLAY_MODE_REPEAT_ONE = 3;
      public static final int BD_PLAY_MODE_REPEAT_ALL = 4;
      public static final int BD_PLAY_MODE_UNKNOWN = 5;
      public static final int BD_PLAY_MODE_MAX = 6;


      /**
       * Values 0 to 3, so MAX is 4.
       */
      public static final int BD_PIC_PLAY_SPEED_SLOW = 0;
      public static final int BD_PIC_PLAY_SPEED_NORMAL = 1;
      public static final int BD_PIC_PLAY_SPEED_FAST = 2;
      public static final int BD_PIC_PLAY_SPEED_UNKNOWN = 3;
      public static final int BD_PIC_PLAY_SPEED_MAX = 4;


      /**
       * Values 0 to 20, so MAX is 21.
       */
      public static final int BD_PIC_TRANSITION_WIPE_LEFT = 0;
      public static final int BD_PIC_TRANSITION_WIPE_RIGHT = 1;
      public static final int BD_PIC_TRANSITION_WIPE_UP = 2;
      public static final int BD_PIC_TRANSITION_WIPE_DOWN = 3;
      public static final int BD_PIC_TRANSITION_BOX_IN = 4;
      public static final int BD_PIC_TRANSITION_BOX_OUT = 5;
      public static final int BD_PIC_TRANSITION_BLENDING = 6;
      public static final int BD_PIC_TRANSITION_DISSOLVE = 7;
      public static final int BD_PIC_TRANSITION_INTERLACE_H = 8;
      public static final int BD_PIC_TRANSITION_INTERLACE_V = 9;
      public static final int BD_PIC_TRANSITION_SPLIT_IN_H = 10;
      public static final int BD_PIC_TRANSITION_SPLIT_IN_V = 11;
      public static final int BD_PIC_TRANSITION_SPLIT_OUT_H = 12;
      public static final int BD_PIC_TRANSITION_SPLIT_OUT_V = 13;
      public static final int BD_PIC_TRANSITION_OSD_BLENDING = 14;
      public static final int BD_PIC_TRANSITION_SLICE = 15;
      public static final int BD_PIC_TRANSITION_DOOR = 16;
      public static final int BD_PIC_TRANSITION_LATTICE = 17;
      public static final int BD_PIC_TRANSITION_RANDOM = 18;
      public static final int BD_PIC_TRANSITION_NONE = 19;
      public static final int BD_PIC_TRANSITION_UNKNOWN = 20;
      public static final int BD_PIC_TRANSITION_MAX = 21;


      /**
       * Values 0 to 21, so MAX is 22; the numbers are positions in the group, not the zoom factors
       * the names spell out.
       */
      public static final int BD_ZOOM_MODE_1 = 0;
      public static final int BD_ZOOM_MODE_1_1 = 1;
      public static final int BD_ZOOM_MODE_1_2 = 2;
      public static final int BD_ZOOM_MODE_1_5 = 3;
      public static final int BD_ZOOM_MODE_2 = 4;
      public static final int BD_ZOOM_MODE_2_5 = 5;
      public static final int BD_ZOOM_MODE_3 = 6;
      public static final int BD_ZOOM_MODE_3_5 = 7;
      public static final int BD_ZOOM_MODE_4 = 8;
      public static final int BD_ZOOM_MODE_0_1_2 = 9;
      public static final int BD_ZOOM_MODE_0_1_3 = 10;
      public static final int BD_ZOOM_MODE_0_1_4 = 11;
      public static final int BD_ZOOM_MODE_SCALE_USR = 12;
      public static final int BD_ZOOM_MODE_STRETCH = 13;
      public static final int BD_ZOOM_MODE_FULLSCREEN = 14;
      public static final int BD_ZOOM_MODE_UNDERSCAN = 15;
      public static final int BD_ZOOM_MODE_1_X_2 = 16;
      public static final int BD_ZOOM_MODE_1_X_3 = 17;
      public static final int BD_ZOOM_MODE_1_X_5 = 18;
      public static final int BD_ZOOM_MODE_2_X_1 = 19;
      public static final int BD_ZOOM_MODE_1_D_2 = 20;
      public static final int BD_ZOOM_MODE_UNKNOWN = 21;
      public static final int BD_ZOOM_MODE_MAX = 22;

      /**
       * Codes 151 to 159, contiguous and separate from the 100 to 102 codes above.
       */
      public static final int DEVICE_INFO = 151;
      public static final int DISK_INFO = 152;
      public static final int FOLDER_INFO =153;
      public static final int PLAY_FILE =154;
      public static final int DLNA_DISK_INFO = 155;
      public static final int DLNA_FOLDER_INFO = 156;
      public static final int PLAY_DLNA_FILE=157;
      public static final int ALL_FILE_INFO = 158;
      public static final int PLAY_ALL_FILE = 159;
      /**
       * A count of 3, unlike the codes around it.
       */
      public static final int RETRY_COUNT=3;


    }

    /**
     * Plain holder with three public int fields that callers fill and read.
     */
    public static class Volume
    {
      public int minVolume;
      public int maxVolume;
      public int curVolume;
    }
}
