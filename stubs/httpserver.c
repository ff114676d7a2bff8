/*
 * Stand-in for the native library libhttpserver.so (absent), loaded by
 * com.oppo.remotecontrol.net.HttpServerRequest and HttpServerService.
 * Plain stand-in for HttpServerRequest's start and stop natives: each returns a short status
 * string. The player's pushes reach the app through the Java WebServer.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_oppo_remotecontrol_net_HttpServerRequest_starthttpserver(JNIEnv *env, jclass cls, jstring tempfilepath)
{
    (void)cls;
    (void)tempfilepath;
    return (*env)->NewStringUTF(env, "httpserver started");
}

JNIEXPORT jstring JNICALL
Java_com_oppo_remotecontrol_net_HttpServerRequest_stophttpserver(JNIEnv *env, jclass cls)
{
    (void)cls;
    return (*env)->NewStringUTF(env, "httpserver stopped");
}
