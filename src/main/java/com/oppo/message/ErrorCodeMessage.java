/*
 * Holds fixed integer result codes as public constants; the class has no state or behaviour, so
 * callers compare returned values against these names.
 */
package com.oppo.message;

public final class ErrorCodeMessage {

    /**
     * 0 is the only non-negative code; every other constant here is below zero, so a sign test
     * separates success from any listed error.
     */
    public static final int ERRORCODE_OREMOTE_RETURN_OK = 0;
    public static final int ERRORCODE_OREMOTE_RETURN_FAILED = -1;

    /**
     * The codes from -100 to -131 form a gapless block with each value used once; the next free
     * value below it is -132.
     */
    public static final int ERRORCODE_OREMOTE_RETURN_OREMOTE_NOT_INITIALIZE = -100;
    public static final int ERRORCODE_OREMOTE_RETURN_OREMOTE_PAUSED = -101;

    public static final int ERRORCODE_OREMOTE_RETURN_NETWORK_NOT_REACHABLE = -102;
    public static final int ERRORCODE_OREMOTE_RETURN_SERVER_IS_NOT_ALIVE = -103;
    public static final int ERRORCODE_OREMOTE_RETURN_REQUEST_WAIT_TIMEOUT = -104;
    /**
     * Declared beside -104 but numbered after -119, so declaration order is not numeric order;
     * look codes up by value, not by position.
     */
    public static final int ERRORCODE_OREMOTE_RETURN_REQUEST_WAIT_TIMEOUT_TO_RETRY = -120;
    public static final int ERRORCODE_OREMOTE_RETURN_ACK_WAIT_TIMEOUT = -121;
    public static final int ERRORCODE_OREMOTE_RETURN_ACK_WAIT_TIMEOUT_TO_RETRY = -122;
    public static final int ERRORCODE_OREMOTE_RETURN_REQUEST_CANCELLED = -105;
    public static final int ERRORCODE_OREMOTE_RETURN_MEMORYPOOL_INITIALIZE_FAILED = -106;
    public static final int ERRORCODE_OREMOTE_RETURN_CREATE_SOCKET_FAILED = -107;
    public static final int ERRORCODE_OREMOTE_RETURN_GENERATE_REQUEST_XML_FAILED = -108;
    public static final int ERRORCODE_OREMOTE_RETURN_PARSE_RESPONSE_XML_FAILED = -109;
    public static final int ERRORCODE_OREMOTE_RETURN_PARSE_HOST_IP_FAILED = -110;

    public static final int ERRORCODE_OREMOTE_RETURN_ALREADY_SIGNEDIN = -111;
    public static final int ERRORCODE_OREMOTE_RETURN_NOT_SIGNEDIN = -112;
    public static final int ERRORCODE_OREMOTE_RETURN_UID_NOT_VALID = -113;
    public static final int ERRORCODE_OREMOTE_RETURN_REQUESTTAG_NOT_VALID = -114;
    public static final int ERRORCODE_OREMOTE_RETURN_INVALID_FILEINDEX = -115;
    public static final int ERRORCODE_OREMOTE_RETURN_NORMAL_FILEINFO_CLEARED = -116;
    public static final int ERRORCODE_OREMOTE_RETURN_REQUEST_PATH_IS_SAME = -117;
    public static final int ERRORCODE_OREMOTE_RETURN_RESPONSE_FILECOUNT_IS_ZERO = -118;
    public static final int ERRORCODE_OREMOTE_RETURN_RESPONSE_DEVICECOUNT_IS_ZERO = -119;

    /**
     * -123 to -131 close the block, following the -120 to -122 group declared above.
     */
    public static final int ERRORCODE_OREMOTE_RETURN_GENERATE_CONTROL_XML_FAILED = -123;
    public static final int ERRORCODE_OREMOTE_RETURN_PARSE_CONTROL_XML_FAILED = -124;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_PLAY_FAILED = -125;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_PAUSE_FAILED = -126;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_STOP_FAILED = -127;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_NEXT_FAILED = -128;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_PREV_FAILED = -129;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_SHUFFLE_RANDOM_FAILED = -130;
    public static final int ERRORCODE_OREMOTE_RETURN_CONTROL_REPEAT_FAILED = -131;

    /**
     * -1020 sits far outside the -100 block and uses a RESPONSE prefix instead of
     * ERRORCODE_OREMOTE_RETURN.
     */
    public static final int RESPONSE_ERRORCODE_MEIDA_TYPE_INVALID = -1020;

    /**
     * Public and takes no arguments, though every member is static, so an instance carries
     * nothing.
     */
    public ErrorCodeMessage() {
    }
}
