/*
 * Stand-in for liboremote_jni.so, the player's native control library behind
 * com.oppo.oremote.ORemote (not in the tree). This is not that library: it speaks no network
 * protocol and holds a small player of its own, whose state answers every native ORemote declares.
 *
 * Settings (Java system properties, read through System.getProperty when they are needed):
 *   oremote.players  comma-separated "name@host:port" entries, e.g.
 *                    "BDP-103_Living Room@127.0.0.1:23,BDP-93_Den@127.0.0.2:23".
 *                    The names must start with "BDP-"; other entries are skipped. broadcast_start()
 *                    "finds" these players (none if the setting is unset or empty).
 *   oremote.media    a folder. Each sub-folder is one disk; each disk is also listed as a DLNA server.
 *
 * Paths: the player hands the Java side virtual paths "/<disk>/<folder>/.../<file>". A disk's path
 * is "/<disk>" and the Java side appends "/" + name to go deeper. A virtual path maps to
 * <oremote.media> + path; paths holding a ".." part are refused. A DLNA entry's dlna path is its
 * virtual path too.
 *
 * Player: listings read the real folders and sort by name. Folders have file type 1; files have
 * file type 2 and a media type taken from the extension (0 audio, 1 video, 2 picture). Other files
 * are not listed. Local-disk listings show folders plus files of the media type of the last device
 * list request (the tab: 0, 1 or 2). DLNA listings show every media file. All-music lists every
 * audio file under a disk. Playing a file sets the current file, status 2 (playing), time 0, and a
 * total time derived from the file size. Pictures last 8/5/3 s (slow/normal/fast). The clock
 * follows wall time while playing. At a file's end the player moves to the next file (play mode 3
 * repeats the file, mode 4 wraps round), or stops after the last file. Stopping leaves no current
 * file, and the play-info requests then answer -1020 (the current-media-type request answers 0 with
 * type -1: FileTabActivity polls it and takes a failure as a lost player). Next and previous move
 * within the play list: the files of the same media type in the played file's folder, or for
 * all-music the disk's list.
 * Requests need start_oremote and a connection (else -100 / -112) and fail with -101 while paused.
 * send_command: transport and volume keys act on the player, POWER/OFF
 * disconnect. Volume is 0..100 (starts at 50). A playing video has two audio tracks (numbers 1, 2)
 * and two subtitle entries ("Off" 0, "Subtitle 1" 1). Error codes are
 * com.oppo.message.ErrorCodeMessage's; -1000 means already connected.
 * One state per process (one player, whichever name it is reached by), guarded by one mutex.
 */
#include <jni.h>
#include <dirent.h>
#include <limits.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>

#define F(ret, name) JNIEXPORT ret JNICALL Java_com_oppo_oremote_ORemote_##name
#define A JNIEnv *env, jobject self
#define RET(x) do { __typeof__(x) r_ = (x); leave(); return r_; } while (0)

enum { AUDIO = 0, VIDEO = 1, PIC = 2, ANY = 3, NONE = -1 };
enum { DIRS = 1, FILES = 2 };
enum { OK = 0, FAILED = -1, NOT_INIT = -100, PAUSED = -101, NOT_ALIVE = -103, NOT_SIGNEDIN = -112,
       BAD_INDEX = -115, FILECOUNT_ZERO = -118, DEVCOUNT_ZERO = -119, MEDIA_INVALID = -1020,
       ALREADY_CONNECTED = -1000 };

typedef struct { char *name; int type, media; } Entry;       /* type 1 folder, 2 file */
typedef struct { char path[PATH_MAX]; Entry *e; int n, got; } List;

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static int started, paused, cancelled;
static char media[PATH_MAX];

static struct { char name[128], addr[128]; } pl[32];
static int npl;
static char conn_addr[128], conn_name[128];                   /* empty: not connected */

static Entry *dev;                                            /* disks: the media sub-folders */
static int ndev, dev_sub, list_media = ANY;
static List normal, dlna, allm;
static char dlna_full[PATH_MAX], dlna_dpath[PATH_MAX], allm_cur[PATH_MAX];

static char cur[PATH_MAX];                                    /* current file, virtual path */
static int cur_type = NONE, total, rate, idx;                 /* rate: 0 paused, 1 play, +-2^k ff/fr */
static double pos, t0;                                        /* position (s) at time t0 */
static char **pls;                                            /* play list */
static int npls;
static int music_mode, pic_mode, pic_speed = 1, pic_trans, volume = 50;
static int audio_sel = 1, subt_sel, audio_got, subt_got, devs_got;
static char id3[4][256];

/* ---------- helpers ---------- */

static double now(void)
{
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec + t.tv_nsec / 1e9;
}

static void tick(void);
static void enter(void) { pthread_mutex_lock(&mu); tick(); }
static void leave(void) { pthread_mutex_unlock(&mu); }

/* Clears a pending Java exception; 1 if there was one. */
static int checked(JNIEnv *env)
{
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionClear(env);
    return 1;
}

/* Java String -> UTF-8 (through getBytes, so any character survives). */
static char *cstr(JNIEnv *env, jstring s, char *out, size_t n)
{
    out[0] = 0;
    if (!s) return out;
    jclass c = (*env)->FindClass(env, "java/lang/String");
    jmethodID m = (*env)->GetMethodID(env, c, "getBytes", "(Ljava/lang/String;)[B");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray b = (*env)->CallObjectMethod(env, s, m, cs);
    if (!checked(env) && b) {
        jsize len = (*env)->GetArrayLength(env, b);
        if ((size_t)len >= n) len = n - 1;
        (*env)->GetByteArrayRegion(env, b, 0, len, (jbyte *)out);
        out[len] = 0;
        (*env)->DeleteLocalRef(env, b);
    }
    (*env)->DeleteLocalRef(env, cs);
    (*env)->DeleteLocalRef(env, c);
    return out;
}

/* UTF-8 -> Java String; NULL stays null. */
static jstring jstr(JNIEnv *env, const char *s)
{
    if (!s) return NULL;
    jsize len = strlen(s);
    jbyteArray b = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, b, 0, len, (const jbyte *)s);
    jclass c = (*env)->FindClass(env, "java/lang/String");
    jmethodID m = (*env)->GetMethodID(env, c, "<init>", "([BLjava/lang/String;)V");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    jstring r = (*env)->NewObject(env, c, m, b, cs);
    if (checked(env)) r = NULL;
    (*env)->DeleteLocalRef(env, b);
    (*env)->DeleteLocalRef(env, cs);
    (*env)->DeleteLocalRef(env, c);
    return r;
}

static void prop(JNIEnv *env, const char *key, char *out, size_t n)
{
    jclass c = (*env)->FindClass(env, "java/lang/System");
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring k = (*env)->NewStringUTF(env, key);
    jstring v = (*env)->CallStaticObjectMethod(env, c, m, k);
    if (checked(env)) v = NULL;
    cstr(env, v, out, n);
    if (v) (*env)->DeleteLocalRef(env, v);
    (*env)->DeleteLocalRef(env, k);
    (*env)->DeleteLocalRef(env, c);
}

static char *trim(char *s)
{
    while (*s == ' ' || *s == '\t') s++;
    size_t n = strlen(s);
    while (n && (s[n - 1] == ' ' || s[n - 1] == '\t')) s[--n] = 0;
    return s;
}

static void load_players(JNIEnv *env)
{
    char buf[4096], *save = NULL;
    prop(env, "oremote.players", buf, sizeof buf);
    npl = 0;
    for (char *t = strtok_r(buf, ",", &save); t && npl < 32; t = strtok_r(NULL, ",", &save)) {
        char *e = trim(t), *at = strrchr(e, '@');
        if (!at || strncmp(e, "BDP-", 4) || !at[1]) {
            if (*e) fprintf(stderr, "oremote_jni: skipped player entry \"%s\" (want BDP-...@host:port)\n", e);
            continue;
        }
        *at = 0;
        snprintf(pl[npl].name, sizeof pl[npl].name, "%s", e);
        snprintf(pl[npl].addr, sizeof pl[npl].addr, "%s", at + 1);
        npl++;
    }
}

/* 0 when requests can go to the player, else the error code. Refreshes the media folder. */
static int ready(JNIEnv *env)
{
    cancelled = 0;
    if (!started) return NOT_INIT;
    if (paused) return PAUSED;
    if (!conn_addr[0]) return NOT_SIGNEDIN;
    prop(env, "oremote.media", media, sizeof media);
    size_t n = strlen(media);
    while (n > 1 && media[n - 1] == '/') media[--n] = 0;
    return OK;
}

/* Virtual path -> real path; -1 when the path is not one of the player's. */
static int real(const char *v, char *out)
{
    size_t n = strlen(v);
    if (!media[0] || v[0] != '/' || strstr(v, "/../") || (n >= 3 && !strcmp(v + n - 3, "/..")))
        return -1;
    return snprintf(out, PATH_MAX, "%s%s", media, v) < PATH_MAX ? 0 : -1;
}

static int media_of(const char *name)
{
    static const char *ext[3][8] = {
        { "mp3", "wav", "flac", "m4a", "aac", "ogg", "wma" },
        { "mp4", "mkv", "avi", "mov", "m2ts", "ts", "wmv" },
        { "jpg", "jpeg", "png", "gif", "bmp" } };
    const char *dot = strrchr(name, '.');
    if (!dot) return NONE;
    for (int t = 0; t < 3; t++)
        for (int i = 0; ext[t][i]; i++)
            if (!strcasecmp(dot + 1, ext[t][i])) return t;
    return NONE;
}

static int by_name(const void *a, const void *b)
{
    const Entry *x = a, *y = b;
    int r = strcasecmp(x->name, y->name);
    return r ? r : strcmp(x->name, y->name);
}

static void free_entries(Entry *e, int n)
{
    for (int i = 0; i < n; i++) free(e[i].name);
    free(e);
}

static void add(Entry **e, int *n, const char *name, int type, int m)
{
    if ((*n & (*n - 1)) == 0) *e = realloc(*e, (*n ? *n * 2 : 1) * sizeof **e);
    (*e)[*n].name = strdup(name);
    (*e)[*n].type = type;
    (*e)[*n].media = m;
    (*n)++;
}

/* Lists the real folder behind virtual path v: folders (kinds & DIRS) and media files of type
 * filter (kinds & FILES), sorted by name. Returns the count, or -1 when the folder can't be read. */
static int scan(const char *v, int filter, int kinds, Entry **out)
{
    char rp[PATH_MAX], p[PATH_MAX + 256];
    DIR *d;
    *out = NULL;
    if (real(v, rp) || !(d = opendir(rp))) return -1;
    int n = 0;
    for (struct dirent *de; (de = readdir(d));) {
        struct stat st;
        if (de->d_name[0] == '.') continue;
        snprintf(p, sizeof p, "%s/%s", rp, de->d_name);
        if (stat(p, &st)) continue;
        int dir = S_ISDIR(st.st_mode), m = dir ? NONE : media_of(de->d_name);
        if (dir ? !(kinds & DIRS) : (!(kinds & FILES) || m == NONE || (filter != ANY && m != filter)))
            continue;
        add(out, &n, de->d_name, dir ? 1 : 2, m);
    }
    closedir(d);
    qsort(*out, n, sizeof **out, by_name);
    return n;
}

/* Every audio file under virtual folder v, as virtual paths. */
static void walk(const char *v, Entry **e, int *n)
{
    Entry *sub;
    char p[PATH_MAX];
    int k = scan(v, AUDIO, DIRS | FILES, &sub);
    for (int i = 0; i < k; i++) {
        snprintf(p, sizeof p, "%s/%s", strcmp(v, "/") ? v : "", sub[i].name);
        if (sub[i].type == 1) walk(p, e, n);
        else add(e, n, p, 2, AUDIO);
    }
    free_entries(sub, k > 0 ? k : 0);
}

/* One page of a listing: a new path or start 0 re-reads the folder; "gotten" then grows to end. */
static int page(List *l, const char *v, int filter, int start, int end, int recursive)
{
    if (start == 0 || strcmp(l->path, v)) {
        free_entries(l->e, l->n);
        l->e = NULL;
        l->n = l->got = 0;
        snprintf(l->path, sizeof l->path, "%s", v);
        if (recursive) walk(v, &l->e, &l->n);
        else if ((l->n = scan(v, filter, DIRS | FILES, &l->e)) < 0) { l->n = 0; return FAILED; }
    }
    if (l->n == 0) return FILECOUNT_ZERO;
    if (end > l->n) end = l->n;
    if (end > l->got) l->got = end;
    return OK;
}

static Entry *at(List *l, int i) { return i >= 0 && i < l->got ? &l->e[i] : NULL; }

static int find(List *l, JNIEnv *env, jstring name)
{
    char s[PATH_MAX];
    cstr(env, name, s, sizeof s);
    for (int i = 0; i < l->got; i++)
        if (!strcmp(l->e[i].name, s)) return i;
    return -1;
}

/* ---------- the player ---------- */

static int mode(void) { return cur_type == PIC ? pic_mode : music_mode; }

static void load(int i)
{
    char rp[PATH_MAX];
    struct stat st;
    idx = i;
    snprintf(cur, sizeof cur, "%s", pls[i]);
    cur_type = media_of(cur);
    long long size = real(cur, rp) || stat(rp, &st) ? 0 : (long long)st.st_size;
    if (cur_type == AUDIO) total = size / 16000 > 30 ? size / 16000 : 30;          /* 128 kbit/s */
    else if (cur_type == VIDEO) total = size / 250000 > 60 ? size / 250000 : 60;   /* 2 Mbit/s */
    else total = (int[]){ 8, 5, 3 }[pic_speed];
    pos = 0;
    t0 = now();
    rate = 1;
    audio_sel = 1;
    subt_sel = 0;
}

static void stop(void) { cur[0] = 0; cur_type = NONE; total = 0; pos = 0; rate = 0; }

/* Makes v (in play list e[0..n)) the current file; the list becomes the play list. */
static int play(const char *v, Entry *e, int n, int want)
{
    int m = media_of(v), i;
    for (i = 0; i < n && strcmp(e[i].name, v); i++) {}
    if (i == n) { free_entries(e, n); return BAD_INDEX; }
    if (want >= AUDIO && want <= PIC && m != want) { free_entries(e, n); return MEDIA_INVALID; }
    for (int k = 0; k < npls; k++) free(pls[k]);
    free(pls);
    pls = malloc((n ? n : 1) * sizeof *pls);
    for (int k = 0; k < n; k++) pls[k] = e[k].name;   /* takes over the names */
    free(e);
    npls = n;
    load(i);
    return OK;
}

/* Plays virtual file v; the play list is the files of its media type in its folder. */
static int play_in_folder(const char *v, int want)
{
    char dir[PATH_MAX], p[PATH_MAX + 256];
    const char *slash = strrchr(v, '/');
    Entry *e;
    if (!slash || slash == v) return BAD_INDEX;
    snprintf(dir, sizeof dir, "%.*s", (int)(slash - v), v);
    int n = scan(dir, media_of(v), FILES, &e);
    if (n <= 0 || media_of(v) == NONE) { free_entries(e, n > 0 ? n : 0); return BAD_INDEX; }
    for (int i = 0; i < n; i++) {          /* names -> virtual paths */
        snprintf(p, sizeof p, "%s/%s", dir, e[i].name);
        free(e[i].name);
        e[i].name = strdup(p);
    }
    return play(v, e, n, want);
}

static int status(void)
{
    static const int ff[] = { 7, 8, 11, 13, 16 }, fr[] = { 22, 23, 26, 28, 31 };
    if (rate == 0) return 5;
    if (rate == 1) return 2;
    int k = 0;
    for (int r = abs(rate); r > 2; r /= 2) k++;
    return rate > 0 ? ff[k] : fr[k];
}

static int next(void)
{
    if (cur_type == NONE) return -1;
    if (idx + 1 < npls) load(idx + 1);
    else if (mode() == 4) load(0);
    else return -1;
    return OK;
}

static int prev(void)
{
    if (cur_type == NONE) return -1;
    if (idx > 0) load(idx - 1);
    else if (mode() == 4) load(npls - 1);
    else return -1;
    return OK;
}

/* Moves the clock on by the wall time since the last call; handles the end of a file. */
static void tick(void)
{
    double t = now();
    pos += (t - t0) * rate;
    t0 = t;
    if (cur_type == NONE || rate == 0) return;
    if (pos < 0) { pos = 0; rate = 1; }
    if (pos < total) return;
    if (mode() == 3) { pos = 0; rate = 1; }
    else if (next()) stop();
}

static int fast(int dir)       /* 1 forward, -1 reverse: 2x, 4x ... 32x, then back to play */
{
    if (cur_type == NONE || cur_type == PIC) return FAILED;
    if (rate * dir < 2) rate = 2 * dir;
    else if ((rate *= 2) * dir > 32) rate = 1;
    return OK;
}

static int repeat(void) { music_mode = music_mode == 3 ? 4 : music_mode == 4 ? 0 : 3; return OK; }

static int playing(int type) { return cur_type == NONE || (type != ANY && cur_type != type) ? MEDIA_INVALID : OK; }

/* Sets *field to v when the player is ready, plays media of type want (NONE: whatever plays, or nothing)
   and v is in lo..hi; else the failure code. */
static int setting(JNIEnv *env, int *field, jint v, int lo, int hi, int want)
{
    int r = ready(env);
    if (!r && want != NONE) r = playing(want);
    if (!r && (v < lo || v > hi)) r = FAILED;
    if (!r) *field = v;
    return r;
}

/* ---------- lifecycle ---------- */

F(void, native_1init)(JNIEnv *env, jclass c) {}

F(void, native_1setup)(A, jobject weak) {}
F(void, native_1finalize)(A) {}

F(jint, start_1oremote)(A) { enter(); started = 1; RET(OK); }
F(void, stop_1oremote)(A) { enter(); started = paused = 0; conn_addr[0] = 0; leave(); }
F(void, pause_1oremote)(A, jint p) { enter(); paused = p != 0; leave(); }
F(jint, is_1oremote_1paused)(A) { enter(); RET(paused); }
F(jstring, get_1oremote_1version)(A) { return jstr(env, "1.0 (stand-in)"); }
F(void, cancel_1request_1wait)(A) { enter(); cancelled = 1; leave(); }
F(jint, waiting_1request_1response_1cancelled)(A) { enter(); RET(cancelled); }

F(jstring, format_1errorcode)(A, jint code)
{
    static const struct { int code; const char *text; } t[] = {
        { 0, "OK" }, { -1, "failed" }, { -100, "oremote not initialized" }, { -101, "oremote paused" },
        { -102, "network not reachable" }, { -103, "server is not alive" }, { -104, "request wait timeout" },
        { -105, "request cancelled" }, { -106, "memory pool initialize failed" }, { -107, "create socket failed" },
        { -108, "generate request xml failed" }, { -109, "parse response xml failed" },
        { -110, "parse host ip failed" }, { -111, "already signed in" }, { -112, "not signed in" },
        { -113, "uid not valid" }, { -114, "request tag not valid" }, { -115, "invalid file index" },
        { -116, "normal file info cleared" }, { -117, "request path is same" }, { -118, "file count is zero" },
        { -119, "device count is zero" }, { -120, "request wait timeout, retry" }, { -121, "ack wait timeout" },
        { -122, "ack wait timeout, retry" }, { -123, "generate control xml failed" },
        { -124, "parse control xml failed" }, { -125, "control play failed" }, { -126, "control pause failed" },
        { -127, "control stop failed" }, { -128, "control next failed" }, { -129, "control prev failed" },
        { -130, "control shuffle/random failed" }, { -131, "control repeat failed" },
        { -1000, "already connected" }, { -1020, "media type invalid" } };
    char buf[64];
    for (size_t i = 0; i < sizeof t / sizeof *t; i++)
        if (t[i].code == code) return jstr(env, t[i].text);
    snprintf(buf, sizeof buf, "unknown error %d", (int)code);
    return jstr(env, buf);
}

/* ---------- discovery and session ---------- */

F(void, broadcast_1start)(A, jint waittime) { enter(); load_players(env); leave(); }
F(void, broadcast_1finish)(A) {}
F(jint, get_1server_1count)(A) { enter(); RET(npl); }
F(jstring, get_1server_1name)(A, jint i) { enter(); RET(jstr(env, i >= 0 && i < npl ? pl[i].name : NULL)); }
F(jstring, get_1server_1address)(A, jint i) { enter(); RET(jstr(env, i >= 0 && i < npl ? pl[i].addr : NULL)); }

/* The connected player's model: its name up to the first '_' or ' '. */
F(jstring, get_1server_1type)(A)
{
    char m[128];
    enter();
    snprintf(m, sizeof m, "%.*s", (int)strcspn(conn_name, "_ "), conn_name);
    RET(jstr(env, m));
}

F(jint, connect_1server)(A, jstring address, jstring uid, jstring password, jint signinType)
{
    char a[128];
    cstr(env, address, a, sizeof a);
    enter();
    if (!started) RET(NOT_INIT);
    if (conn_addr[0] && !strcmp(conn_addr, a)) RET(ALREADY_CONNECTED);
    load_players(env);
    for (int i = 0; i < npl; i++)
        if (!strcmp(pl[i].addr, a)) {
            snprintf(conn_addr, sizeof conn_addr, "%s", a);
            snprintf(conn_name, sizeof conn_name, "%s", pl[i].name);
            RET(OK);
        }
    RET(NOT_ALIVE);
}

F(jint, disconnect_1server)(A)
{
    enter();
    int r = conn_addr[0] ? OK : NOT_SIGNEDIN;
    conn_addr[0] = conn_name[0] = 0;
    RET(r);
}

F(jint, server_1is_1alive)(A) { enter(); RET(conn_addr[0] != 0); }

/* Remote keys (Protocol codes): transport and volume keys act on the player. */
F(jint, send_1command)(A, jint code)
{
    enter();
    if (!conn_addr[0]) RET(NOT_SIGNEDIN);
    switch (code) {
    case 0: case 2: conn_addr[0] = conn_name[0] = 0; break;            /* POWER, OFF */
    case 9: if (volume < 100) volume++; break;
    case 10: if (volume > 0) volume--; break;
    case 38: stop(); break;
    case 40: fast(-1); break;
    case 41: fast(1); break;
    case 43: prev(); break;
    case 44: next(); break;
    case 45: repeat(); break;
    case 51: if (cur_type != NONE) rate = 1; break;
    case 52: if (cur_type != NONE) rate = 0; break;
    }
    RET(OK);
}

/* ---------- devices ---------- */

F(jint, request_1get_1device_1list)(A, jint mainDeviceType, jint mediaType)
{
    enter();
    int r = ready(env);
    if (r) RET(r);
    free_entries(dev, ndev);
    ndev = scan("/", ANY, DIRS, &dev);
    if (ndev < 0) ndev = 0;
    dev_sub = mainDeviceType == 1 ? 1 : 0;
    list_media = mainDeviceType == 1 ? mediaType : ANY;
    devs_got = 1;
    RET(ndev ? OK : DEVCOUNT_ZERO);
}

F(void, clear_1devices_1gotten_1in_1current_1path)(A) { enter(); devs_got = 0; leave(); }
F(jint, get_1device_1count)(A) { enter(); RET(devs_got ? ndev : 0); }
F(jint, get_1device_1sub_1type)(A, jint i) { enter(); RET(devs_got && i >= 0 && i < ndev ? dev_sub : -1); }
F(jstring, get_1device_1name)(A, jint i) { enter(); RET(jstr(env, devs_got && i >= 0 && i < ndev ? dev[i].name : NULL)); }

F(jstring, get_1device_1path)(A, jint i)
{
    char p[PATH_MAX];
    enter();
    if (!devs_got || i < 0 || i >= ndev) RET(jstr(env, NULL));
    snprintf(p, sizeof p, "/%s", dev[i].name);
    RET(jstr(env, p));
}

/* ---------- folder listing ---------- */

F(jint, request_1get_1normal_1file_1list)(A, jstring path, jint filetype, jint start, jint end)
{
    char v[PATH_MAX];
    cstr(env, path, v, sizeof v);
    enter();
    int r = ready(env);
    RET(r ? r : page(&normal, v, list_media, start, end, 0));
}

F(jint, get_1normal_1file_1count_1in_1current_1path)(A) { enter(); RET(normal.n); }
F(jint, get_1normal_1file_1count_1gotten_1in_1current_1path)(A) { enter(); RET(normal.got); }
F(jstring, get_1normal_1file_1name)(A, jint i) { enter(); Entry *e = at(&normal, i); RET(jstr(env, e ? e->name : NULL)); }
F(jint, get_1normal_1file_1type)(A, jint i) { enter(); Entry *e = at(&normal, i); RET(e ? e->type : -1); }
F(jint, get_1normal_1file_1media_1type)(A, jint i) { enter(); Entry *e = at(&normal, i); RET(e ? e->media : -1); }
F(jint, get_1normal_1file_1index)(A, jint i) { enter(); RET(at(&normal, i) ? i : -1); }
F(jint, get_1normal_1index_1by_1file_1name)(A, jstring name) { enter(); RET(find(&normal, env, name)); }
F(void, clear_1normal_1files_1gotten_1in_1current_1path)(A) { enter(); normal.got = 0; leave(); }
F(jstring, get_1normal_1current_1path)(A) { enter(); RET(jstr(env, normal.path)); }

/* ---------- DLNA listing ---------- */

F(jint, request_1get_1dlna_1filelist)(A, jstring fullPath, jstring dlnaPath, jint fileType, jint start, jint end)
{
    char f[PATH_MAX], d[PATH_MAX];
    cstr(env, fullPath, f, sizeof f);
    cstr(env, dlnaPath, d, sizeof d);
    enter();
    int r = ready(env);
    if (r) RET(r);
    memcpy(dlna_full, f, sizeof f);
    memcpy(dlna_dpath, d, sizeof d);
    RET(page(&dlna, d[0] ? d : f, ANY, start, end, 0));
}

F(jint, get_1dlna_1file_1count_1in_1current_1path)(A) { enter(); RET(dlna.n); }
F(jint, get_1dlna_1file_1count_1gotten_1in_1current_1path)(A) { enter(); RET(dlna.got); }
F(void, clear_1dlna_1files_1gotten_1in_1current_1path)(A) { enter(); dlna.got = 0; leave(); }
F(jstring, get_1dlna_1file_1name)(A, jint i) { enter(); Entry *e = at(&dlna, i); RET(jstr(env, e ? e->name : NULL)); }
F(jint, get_1dlna_1file_1type)(A, jint i) { enter(); Entry *e = at(&dlna, i); RET(e ? e->type : -1); }
F(jint, get_1dlna_1file_1media_1type)(A, jint i) { enter(); Entry *e = at(&dlna, i); RET(e ? e->media : -1); }
F(jint, get_1dlna_1file_1index)(A, jint i) { enter(); RET(at(&dlna, i) ? i : -1); }
F(jint, get_1dlna_1index_1by_1file_1name)(A, jstring name) { enter(); RET(find(&dlna, env, name)); }

F(jstring, get_1dlna_1file_1path)(A, jint i)
{
    char p[PATH_MAX + 256];
    enter();
    Entry *e = at(&dlna, i);
    if (!e) RET(jstr(env, NULL));
    snprintf(p, sizeof p, "%s/%s", dlna.path, e->name);
    RET(jstr(env, p));
}

F(void, set_1dlna_1current_1fullpath)(A, jstring s) { char b[PATH_MAX]; cstr(env, s, b, sizeof b); enter(); memcpy(dlna_full, b, sizeof b); leave(); }
F(void, set_1dlna_1current_1dlna_1path)(A, jstring s) { char b[PATH_MAX]; cstr(env, s, b, sizeof b); enter(); memcpy(dlna_dpath, b, sizeof b); leave(); }
F(jstring, get_1dlna_1current_1fullpath)(A) { enter(); RET(jstr(env, dlna_full)); }
F(jstring, get_1dlna_1current_1dlna_1path)(A) { enter(); RET(jstr(env, dlna_dpath)); }
F(jint, is_1path_1match_1dlna_1current_1fullpath)(A, jstring s) { char b[PATH_MAX]; cstr(env, s, b, sizeof b); enter(); RET(!strcmp(b, dlna_full)); }
F(jint, is_1path_1match_1dlna_1current_1dlna_1path)(A, jstring s) { char b[PATH_MAX]; cstr(env, s, b, sizeof b); enter(); RET(!strcmp(b, dlna_dpath)); }

/* ---------- all-music listing ---------- */

F(jint, request_1get_1allmusic_1filelist)(A, jstring fullPath, jint fileType, jint start, jint end)
{
    char v[PATH_MAX];
    cstr(env, fullPath, v, sizeof v);
    enter();
    int r = ready(env);
    if (r) RET(r);
    memcpy(allm_cur, v, sizeof v);
    RET(page(&allm, v, AUDIO, start, end, 1));
}

F(jint, get_1allmusic_1file_1count_1in_1current_1path)(A) { enter(); RET(allm.n); }
F(jint, get_1allmusic_1file_1count_1gotten_1in_1current_1path)(A) { enter(); RET(allm.got); }
F(void, clear_1allmusic_1files_1gotten_1in_1current_1path)(A) { enter(); allm.got = 0; leave(); }
F(jstring, get_1allMusic_1file_1path)(A, jint i) { enter(); Entry *e = at(&allm, i); RET(jstr(env, e ? e->name : NULL)); }
F(jint, get_1allMusic_1file_1index)(A, jint i) { enter(); RET(at(&allm, i) ? i : -1); }
F(void, set_1allmusic_1current_1path)(A, jstring s) { char b[PATH_MAX]; cstr(env, s, b, sizeof b); enter(); memcpy(allm_cur, b, sizeof b); leave(); }
F(jstring, get_1allmusic_1current_1path)(A) { enter(); RET(jstr(env, allm_cur)); }
F(jint, is_1path_1match_1allmusic_1current_1path)(A, jstring s) { char b[PATH_MAX]; cstr(env, s, b, sizeof b); enter(); RET(!strcmp(b, allm_cur)); }

/* ---------- play requests ---------- */

F(jint, request_1play_1normal_1file)(A, jstring fullPath, jint mediaType, jint fileIndex)
{
    char v[PATH_MAX];
    cstr(env, fullPath, v, sizeof v);
    enter();
    int r = ready(env);
    RET(r ? r : play_in_folder(v, mediaType));
}

F(jint, request_1play_1dlna_1media_1file)(A, jstring fullPath, jint fileIndex, jstring dlnaPath, jint mediaTypeWanted)
{
    char f[PATH_MAX], d[PATH_MAX];
    cstr(env, fullPath, f, sizeof f);
    cstr(env, dlnaPath, d, sizeof d);
    enter();
    int r = ready(env);
    RET(r ? r : play_in_folder(d[0] ? d : f, mediaTypeWanted));
}

/* The play list is every audio file of the file's disk. */
F(jint, request_1play_1allmusic_1media_1file)(A, jstring fullPath, jint fileIndex)
{
    char v[PATH_MAX], disk[PATH_MAX];
    Entry *e = NULL;
    int n = 0;
    cstr(env, fullPath, v, sizeof v);
    enter();
    int r = ready(env);
    if (r) RET(r);
    if (v[0] != '/') RET(BAD_INDEX);
    snprintf(disk, sizeof disk, "/%.*s", (int)strcspn(v + 1, "/"), v + 1);
    walk(disk, &e, &n);
    RET(play(v, e, n, AUDIO));
}

/* ---------- transport ---------- */

F(jint, rc_1play)(A, jint mt) { enter(); int r = ready(env); if (!r && cur_type == NONE) r = -125; if (!r) rate = 1; RET(r); }
F(jint, rc_1pause)(A, jint mt) { enter(); int r = ready(env); if (!r && cur_type == NONE) r = -126; if (!r) rate = 0; RET(r); }
F(jint, rc_1stop)(A, jint mt) { enter(); int r = ready(env); if (!r && cur_type == NONE) r = -127; if (!r) stop(); RET(r); }
F(jint, rc_1next)(A, jint mt) { enter(); int r = ready(env); if (!r && next()) r = -128; RET(r); }
F(jint, rc_1prev)(A, jint mt) { enter(); int r = ready(env); if (!r && prev()) r = -129; RET(r); }
F(jint, request_1control_1repeat)(A, jint mt) { enter(); int r = ready(env); RET(r ? r : repeat()); }
F(jint, request_1control_1fast_1forward)(A, jint mt) { enter(); int r = ready(env); RET(r ? r : fast(1)); }
F(jint, request_1control_1fast_1reverse)(A, jint mt) { enter(); int r = ready(env); RET(r ? r : fast(-1)); }

/* Cycles normal -> shuffle -> random -> normal (a repeat mode counts as normal). */
F(jint, request_1control_1shuffle_1random)(A, jint mt)
{
    enter();
    int r = ready(env);
    if (!r) music_mode = music_mode == 1 ? 2 : music_mode == 2 ? 0 : 1;
    RET(r);
}

F(jint, set_1music_1playtime)(A, jstring h, jstring m, jstring s)
{
    char hb[16], mb[16], sb[16];
    cstr(env, h, hb, sizeof hb);
    cstr(env, m, mb, sizeof mb);
    cstr(env, s, sb, sizeof sb);
    enter();
    int r = ready(env), t = atoi(hb) * 3600 + atoi(mb) * 60 + atoi(sb);
    if (!r && (cur_type == NONE || cur_type == PIC)) r = MEDIA_INVALID;
    if (!r) pos = t < 0 ? 0 : t > total ? total : t;
    RET(r);
}

F(jint, request_1is_1current_1file_1last)(A) { enter(); int r = ready(env); RET(r ? r : playing(ANY)); }
F(jint, request_1is_1current_1file_1first)(A) { enter(); int r = ready(env); RET(r ? r : playing(ANY)); }
F(jint, is_1current_1file_1last)(A) { enter(); RET(cur_type != NONE && idx == npls - 1 && mode() != 4); }
F(jint, is_1current_1file_1first)(A) { enter(); RET(cur_type != NONE && idx == 0 && mode() != 4); }
F(jint, request_1get_1cur_1media_1type)(A) { enter(); RET(ready(env)); }
F(jint, get_1cur_1media_1type)(A) { enter(); RET(cur_type); }
F(jint, get_1current_1playstatus)(A) { enter(); RET(cur_type == NONE ? MEDIA_INVALID : status()); }
F(jint, get_1current_1audio_1info)(A) { enter(); RET(playing(AUDIO)); }

/* ---------- music and video play info ---------- */

F(jint, request_1get_1music_1playinfo)(A) { enter(); int r = ready(env); RET(r ? r : playing(AUDIO)); }
F(jstring, get_1music_1playinfo_1path)(A) { enter(); RET(jstr(env, cur)); }
F(jint, get_1music_1playinfo_1playmode)(A) { enter(); RET(music_mode); }
F(jint, get_1music_1playinfo_1playstatus)(A) { enter(); RET(cur_type == NONE ? 1 : status()); }
F(jint, get_1music_1playinfo_1currenttime)(A) { enter(); RET((int)pos); }
F(jint, get_1music_1playinfo_1totaltime)(A) { enter(); RET(total); }

F(jint, request_1get_1video_1playinfo)(A) { enter(); int r = ready(env); RET(r ? r : playing(VIDEO)); }
F(jstring, get_1video_1playinfo_1path)(A) { enter(); RET(jstr(env, cur)); }
F(jint, get_1video_1playinfo_1playstatus)(A) { enter(); RET(cur_type == NONE ? 1 : status()); }
F(jint, get_1video_1playinfo_1currenttime)(A) { enter(); RET((int)pos); }
F(jint, get_1video_1playinfo_1totaltime)(A) { enter(); RET(total); }

/* Title: file name without extension; album and author: the parent and grandparent folders
 * (below the disk), else "Unknown". */
F(jint, request_1get_1music_1id3info)(A)
{
    enter();
    int r = ready(env);
    if (!r) r = playing(AUDIO);
    if (r) RET(r);
    char *part[64];
    char p[PATH_MAX];
    int n = 0;
    snprintf(p, sizeof p, "%s", cur);
    for (char *s = strtok(p, "/"); s && n < 64; s = strtok(NULL, "/")) part[n++] = s;
    char *dot = strrchr(part[n - 1], '.');
    snprintf(id3[0], sizeof id3[0], "%.*s", (int)(dot ? dot - part[n - 1] : (long)strlen(part[n - 1])), part[n - 1]);
    snprintf(id3[1], sizeof id3[1], "%s", n >= 4 ? part[n - 3] : "Unknown");
    snprintf(id3[2], sizeof id3[2], "%s", n >= 3 ? part[n - 2] : "Unknown");
    snprintf(id3[3], sizeof id3[3], "%s", "Unknown");
    RET(OK);
}

F(jstring, get_1id3info_1title)(A) { enter(); RET(jstr(env, id3[0])); }
F(jstring, get_1id3info_1author)(A) { enter(); RET(jstr(env, id3[1])); }
F(jstring, get_1id3info_1album)(A) { enter(); RET(jstr(env, id3[2])); }
F(jstring, get_1id3info_1genre)(A) { enter(); RET(jstr(env, id3[3])); }

/* ---------- picture play info and options ---------- */

F(jint, request_1get_1pic_1playinfo)(A) { enter(); int r = ready(env); RET(r ? r : playing(PIC)); }
F(jstring, get_1pic_1playinfo_1path)(A) { enter(); RET(jstr(env, cur)); }
F(jint, get_1pic_1playinfo_1zoom_1mode)(A) { return 0; }   /* BD_ZOOM_MODE_1 */
F(jint, get_1pic_1playinfo_1play_1speed)(A) { enter(); RET(pic_speed); }
F(jint, get_1pic_1playinfo_1transition)(A) { enter(); RET(pic_trans); }
F(jint, get_1pic_1playinfo_1playmode)(A) { enter(); RET(pic_mode); }
F(jint, get_1pic_1playinfo_1playstatus)(A) { enter(); RET(cur_type == NONE ? 1 : status()); }

F(jint, request_1set_1pic_1play_1speed)(A, jint v)
{
    enter();
    int r = setting(env, &pic_speed, v, 0, 2, NONE);
    if (!r && cur_type == PIC) total = (int[]){ 8, 5, 3 }[v];
    RET(r);
}

F(jint, request_1set_1pic_1transition_1effect)(A, jint v) { enter(); RET(setting(env, &pic_trans, v, 0, 7, NONE)); }
F(jint, request_1set_1pic_1play_1mode)(A, jint v) { enter(); RET(setting(env, &pic_mode, v, 0, 4, NONE)); }

F(jstring, get_1pic_1play_1speed_1options)(A) { return jstr(env, "Slow:0;Normal:1;Fast:2"); }
F(jstring, get_1pic_1play_1mode_1options)(A) { return jstr(env, "Normal:0;Shuffle:1;Random:2;Repeat One:3;Repeat All:4"); }
F(jstring, get_1pic_1transition_1options)(A)
{
    return jstr(env, "Wipe Left:0;Wipe Right:1;Wipe Up:2;Wipe Down:3;Box In:4;Box Out:5;Blending:6;Dissolve:7");
}

/* ---------- audio track and subtitle menus (a playing video has two of each) ---------- */

F(jint, request_1get_1audio_1menu_1list)(A) { enter(); int r = ready(env); if (!r) r = playing(VIDEO); audio_got = !r; RET(r); }
F(jint, get_1audio_1menu_1list_1count)(A) { enter(); RET(audio_got ? 2 : 0); }
F(void, clear_1audio_1menu_1list_1gotten)(A) { enter(); audio_got = 0; leave(); }
F(jint, get_1audio_1number_1by_1index)(A, jint i) { enter(); RET(audio_got && i >= 0 && i < 2 ? i + 1 : -1); }
F(jstring, get_1audio_1selected_1by_1index)(A, jint i) { enter(); RET(jstr(env, audio_got && i >= 0 && i < 2 ? (i + 1 == audio_sel ? "1" : "0") : NULL)); }
F(jstring, get_1audio_1name_1by_1index)(A, jint i) { enter(); RET(jstr(env, audio_got && i >= 0 && i < 2 ? (i ? "Audio 2" : "Audio 1") : NULL)); }

F(jint, request_1set_1audio_1menu_1list)(A, jint n) { enter(); RET(setting(env, &audio_sel, n, 1, 2, VIDEO)); }

F(jint, request_1get_1subtt_1menu_1list)(A) { enter(); int r = ready(env); if (!r) r = playing(VIDEO); subt_got = !r; RET(r); }
F(jint, get_1subtt_1menu_1list_1count)(A) { enter(); RET(subt_got ? 2 : 0); }
F(void, clear_1subtt_1menu_1list_1gottent)(A) { enter(); subt_got = 0; leave(); }
F(jint, get_1subtitle_1number_1by_1index)(A, jint i) { enter(); RET(subt_got && i >= 0 && i < 2 ? i : -1); }
F(jstring, get_1subtitle_1selected_1by_1index)(A, jint i) { enter(); RET(jstr(env, subt_got && i >= 0 && i < 2 ? (i == subt_sel ? "1" : "0") : NULL)); }
F(jstring, get_1subtitle_1name_1by_1index)(A, jint i) { enter(); RET(jstr(env, subt_got && i >= 0 && i < 2 ? (i ? "Subtitle 1" : "Off") : NULL)); }

F(jint, request_1set_1subtt_1menu_1list)(A, jint id) { enter(); RET(setting(env, &subt_sel, id, 0, 1, VIDEO)); }

/* ---------- volume ---------- */

F(jint, request_1get_1volume)(A) { enter(); RET(ready(env)); }
F(jint, get_1cur_1volume)(A) { enter(); RET(volume); }
F(jint, get_1volume_1min)(A) { return 0; }
F(jint, get_1volume_1max)(A) { return 100; }

F(jint, request_1set_1volume)(A, jint v) { enter(); RET(setting(env, &volume, v, 0, 100, NONE)); }
