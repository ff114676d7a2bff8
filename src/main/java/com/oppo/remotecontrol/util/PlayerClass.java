/*
 * Parses one announcement string from a player into a type, a name, an address and a port, and
 * holds those parts together with a connection flag. The expected layout is type, '_', name, one
 * separator character, the marker mbdflag, one more character, the address, ':', the port, and
 * optionally a NUL terminator. The constructor runs four static parsers on the same text. The
 * name, address and port parsers each locate the marker again through HasBdflagInSource, while the
 * type parser only looks for the first '_'. For a non-null source, each of the four returns an
 * empty string rather than throwing when its piece is missing.
 */
package com.oppo.remotecontrol.util;

import android.util.Log;

public class PlayerClass {
    private static final String TAG = "PlayerClass";
    /**
     * Marker that separates the player's name from its address; its length, 26, sets how far the
     * address and port parsers skip past the index where it is found.
     */
    public static final String mbdflag = "REPORT ADDRESS TO OREMOTE:";
    private String name;
    private String type;
    private String ip_s;
    private String port_s;
    /**
     * Numeric forms of the address and port; no parser here fills them, so they stay 0 until their
     * setters are called.
     */
    private int ip_i;
    private int port_i;
    public String bdsource;
    private boolean isConected;

    public PlayerClass() {
    }

    /**
     * A null source throws on toString. The raw text is kept in bdsource, only the four string
     * fields are parsed from it, and isConected stays false.
     */
    public PlayerClass(String source) {
        super();
        this.bdsource = source.toString();
        this.name = PlayerClass.ParseSourceGetPlayerName(source);
        this.type = PlayerClass.ParseSourceGetPlayerType(source);
        this.ip_s = PlayerClass.ParseSourceGetPlayerIp(source);
        this.port_s = PlayerClass.ParseSourceGetPlayerPort(source);
    }

    /**
     * if the source contained the bd message,and return the index of "REPORT ADDRESS TO OREMOTE",
     * otherwise -1
     */
    public static int HasBdflagInSource(String source) {
        // Compares the flag against each window of the source, the last one included, by exact
        // string match. Returns -1 when the source is shorter than the flag.
        int length_temp = source.length() - mbdflag.length();
        int flen = mbdflag.length();
        if (length_temp >= 0) {
            for (int i = 0; i <= length_temp; i++) {
                if (0 == mbdflag.compareTo(source.substring(i, i + flen))) {
                    return i;
                }
            }
        } else {
            Log.i(TAG, "no bdflag");
        }
        return -1;
    }

    public static String ParseSourceGetPlayerName(String source) {
        int end = HasBdflagInSource(source);
        // end is -1 without the marker, and a value below 2 leaves no room for a name before the
        // separator character that precedes the marker.
        if (end < 2) {
            return "";
        }
        String player_name = source.substring(0, end - 1);
        // If no '_' appears before end-1, type_start stays 0 and becomes 1, so the first character
        // is dropped. Example: with "BDP_Den " and then the marker at 8, end is 8, '_' is at 3,
        // and substring(4, 7) gives "Den".
        int type_start = 0;
        for (int i = 0; i < player_name.length(); i++) {
            if ('_' == source.charAt(i)) {
                type_start = i;
                break;
            }
        }
        type_start = type_start + 1;
        return source.substring(type_start, end - 1);
    }

    public static String ParseSourceGetPlayerType(String source) {
        // Returns everything before the first '_', so "BDP_Den..." gives "BDP"; with no '_', or
        // with '_' first, iend is 0 and the result is "".
        int iend = 0;
        char tag = '_';
        for (int i = 0; i < source.length(); i++) {
            if (tag == source.charAt(i)) {
                iend = i;
                break;
            }
        }
        return source.substring(0, iend);
    }

    public static String ParseSourceGetPlayerIp(String source) {
        int name_end = HasBdflagInSource(source);
        if (name_end < 0) {
            return "";
        }
        // Skips the marker and the one character after it; with the marker at 8, start is 8 + 26 +
        // 1 = 35. The address runs up to the next ':', and "" is returned if none follows.
        int start = name_end + mbdflag.length() + 1;
        char tag = ':';
        for (int i = start; i < source.length(); i++) {
            if (tag == source.charAt(i)) {
                int ip_end = i;
                return source.substring(start, ip_end);
            }
        }
        return "";
    }

    public static String ParseSourceGetPlayerPort(String source) {
        int iend = source.length() + 1;
        int name_end = HasBdflagInSource(source);
        if (name_end < 0) {
            return "";
        }
        int start = name_end + mbdflag.length() + 1;
        char tag = ':';
        boolean found = false;
        for (int i = start; i < source.length(); i++) {
            if (tag == source.charAt(i)) {
                // start is moved onto the ':' itself, so the port text begins at start + 1.
                start = i;
                found = true;
                break;
            }
        }
        if (!found) {
            return "";
        }
        // The port ends at the first NUL after the ':', so "…:8080\0" gives "8080", or at the end
        // of the text when there is no NUL. If there is no port separator, or nothing lies between
        // ':' and the terminator, the result is "".
        char end_tag = '\0';
        for (int i = start + 1; i < source.length(); i++) {
            if (end_tag == source.charAt(i)) {
                // find port end
                iend = i + 1;
                break;
            }
        }
        // port is from start to the iend-1
        iend = iend - 1;
        if (iend < start + 1) {
            return "";
        }
        return source.substring(start + 1, iend);
    }

    /**
     * Gives the length of the text before the first NUL, or the whole length when there is none;
     * "abc\0\0" gives 3.
     */
    public static int ParseHttpResponseGetMsglength(String source) {
        char tag = '\0';
        for (int i = 0; i < source.length(); i++) {
            if (tag == source.charAt(i)) {
                return i;
            }
        }
        return source.length();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp_s() {
        return ip_s;
    }

    public void setIp_s(String ip_s) {
        this.ip_s = ip_s;
    }

    public String getPort_s() {
        return port_s;
    }

    public void setPort_s(String port_s) {
        this.port_s = port_s;
    }

    public int getIp_i() {
        return ip_i;
    }

    public void setIp_i(int ip_i) {
        this.ip_i = ip_i;
    }

    public int getPort_i() {
        return port_i;
    }

    public void setPort_i(int port_i) {
        this.port_i = port_i;
    }

    public String getBdsource() {
        return bdsource;
    }

    public void setBdsource(String bdsource) {
        this.bdsource = bdsource;
    }

    public boolean isConected() {
        return isConected;
    }

    public void setConected(boolean isConected) {
        this.isConected = isConected;
    }
}
