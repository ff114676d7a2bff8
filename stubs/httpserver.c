/*
 * Stand-in for the native library libhttpserver.so (absent), loaded by
 * com.oppo.remotecontrol.net.HttpServerRequest and HttpServerService.
 * Plain stand-in for HttpServerRequest's three natives: it only keeps a started flag and
 * returns short status strings. The player's pushes reach the app through the Java WebServer.
 */
#include <jni.h>

static int started = 0;

JNIEXPORT jstring JNICALL
Java_com_oppo_remotecontrol_net_HttpServerRequest_starthttpserver(JNIEnv *env, jclass cls, jstring tempfilepath)
{
    (void)cls;
    (void)tempfilepath;
    started = 1;
    return (*env)->NewStringUTF(env, "httpserver started");
}

JNIEXPORT jstring JNICALL
Java_com_oppo_remotecontrol_net_HttpServerRequest_stophttpserver(JNIEnv *env, jclass cls)
{
    (void)cls;
    started = 0;
    return (*env)->NewStringUTF(env, "httpserver stopped");
}

JNIEXPORT jboolean JNICALL
Java_com_oppo_remotecontrol_net_HttpServerRequest_ishttpserverstarted(JNIEnv *env, jclass cls)
{
    (void)env;
    (void)cls;
    return started ? JNI_TRUE : JNI_FALSE;
}
