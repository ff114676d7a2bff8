/*
 * Queue node: a link to the next message plus an inherited media type.
 */
package com.oppo.message;

public class OppoMessage {
    protected OppoMessage nextMessage = null;

    protected int mediaType;

    public OppoMessage() {
    }
}
