/*
 * A process-wide FIFO of OppoMessage objects, kept as a singly linked list behind a dummy head
 * node, with lastMessage as the tail so appends take constant time. addMessage, getMessage and
 * clearMessageQueue lock the instance; RequestThread checks isMessageQueueEmpty and then calls
 * getMessage. Taking the final message drops the dummy head, and addMessage recreates it.
 */
package com.oppo.message;

public class OppoMessageQueue {

    private static OppoMessageQueue mMessageQueue = null;
    /**
     * Dummy node: real messages start at headMessage.nextMessage, and null here means getMessage
     * has drained the list.
     */
    private OppoMessage headMessage = new OppoMessage();;
    private OppoMessage lastMessage = headMessage;
    private int msgCount = 0;

    private OppoMessageQueue() {
    }

    /**
     * Lazy creation is synchronized, so two threads calling this for the first time at once share
     * one instance.
     */
    public static synchronized OppoMessageQueue getInstance() {
        if (null == mMessageQueue) {
            mMessageQueue = new OppoMessageQueue();
            return mMessageQueue;
        } else {
            return mMessageQueue;
        }
    }

    public synchronized void addMessage(OppoMessage msg) {
        msgCount++;
        if (null == headMessage) {
            headMessage = new OppoMessage();
        }

        // With an empty chain, msg becomes both first and last; otherwise it is linked after the
        // tail, so adding A and then B gives head→A→B with lastMessage at B.
        if (null == headMessage.nextMessage) {
            headMessage.nextMessage = msg;
            lastMessage = msg;
        } else {
            if (null != lastMessage) {
                lastMessage.nextMessage = msg;
                lastMessage = msg;
            }
        }
    }

    public synchronized OppoMessage getMessage() {
        OppoMessage nextMessage = null;
        if (null != headMessage) {
            nextMessage = headMessage.nextMessage;
            if (null != nextMessage) {
                if (null != nextMessage.nextMessage) {
                    headMessage.nextMessage = nextMessage.nextMessage;
                    msgCount--;
                } else {
                    // With head→A→B the call returns A and leaves head→B; with only head→A it
                    // returns A and nulls head and tail, so the queue reads as empty.
                    lastMessage = null;
                    headMessage = null;
                    msgCount--;
                }
            } else {
                lastMessage = null;
                headMessage = null;
                msgCount = 0;
                nextMessage = null;
            }
        } else {
            nextMessage = null;
        }

        return nextMessage;
    }

    /**
     * Only the head reference is tested, so a head with no successor (a fresh or cleared queue)
     * counts as non-empty until getMessage drops it.
     */
    public boolean isMessageQueueEmpty() {
        if (null == headMessage) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized like add and get; the sentinel is kept and only its chain is cut.
     */
    public synchronized void clearMessageQueue() {
        if (null != headMessage) {
            headMessage.nextMessage = null;
        }
        msgCount = 0;
    }

    public int checkMsgCount() {
        if (2 <= msgCount)
            mMessageQueue = OppoMessageQueue.getInstance();

        return msgCount;
    }
}
