/*
 * Stand-in for the app's native-lib (loaded by IlanMain with System.loadLibrary("native-lib")).
 * Its functions return the backend addresses and the request keys from settings on this machine:
 * a system property, else the environment variable of the same name in capitals with '_' for '.'
 * (appmobi.backend -> APPMOBI_BACKEND). appmobi.backend is the base address of the backend
 * stand-in (stubs/java/backend/Backend.java), e.g. "http://127.0.0.1:8080/"; the three URLs are
 * its "api/", "search/" and "course/" parts, Base64-encoded because Constants decodes them.
 * An unset setting reads as "".
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static char *setting(JNIEnv *env, const char *name)
{
    char var[64];
    size_t i;
    const char *value = NULL;
    char *copy;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring prop = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
                                                            (*env)->NewStringUTF(env, name));
    if (prop != NULL) {
        value = (*env)->GetStringUTFChars(env, prop, NULL);
        copy = strdup(value);
        (*env)->ReleaseStringUTFChars(env, prop, value);
        return copy;
    }
    for (i = 0; name[i] != '\0' && i < sizeof(var) - 1; i++)
        var[i] = name[i] == '.' ? '_' : (char) (name[i] >= 'a' && name[i] <= 'z' ? name[i] - 32 : name[i]);
    var[i] = '\0';
    value = getenv(var);
    return strdup(value != NULL ? value : "");
}

static jstring plain(JNIEnv *env, const char *name)
{
    char *value = setting(env, name);
    jstring result = (*env)->NewStringUTF(env, value);
    free(value);
    return result;
}

/* Base64 (standard alphabet, padded) of the backend address followed by part. */
static jstring url(JNIEnv *env, const char *part)
{
    static const char alphabet[] =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    char *base = setting(env, "appmobi.backend");
    size_t n = strlen(base) + strlen(part), i, o = 0;
    unsigned char *in = malloc(n + 1);
    char *out = malloc(4 * (n / 3 + 1) + 1);
    jstring result;
    strcpy((char *) in, base);
    strcat((char *) in, *base != '\0' ? part : "");
    n = strlen((char *) in);
    for (i = 0; i < n; i += 3) {
        unsigned v = in[i] << 16 | (i + 1 < n ? in[i + 1] << 8 : 0) | (i + 2 < n ? in[i + 2] : 0);
        out[o++] = alphabet[v >> 18 & 63];
        out[o++] = alphabet[v >> 12 & 63];
        out[o++] = i + 1 < n ? alphabet[v >> 6 & 63] : '=';
        out[o++] = i + 2 < n ? alphabet[v & 63] : '=';
    }
    out[o] = '\0';
    result = (*env)->NewStringUTF(env, out);
    free(base);
    free(in);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_Constants_getNativeUrl(JNIEnv *env, jclass c)
{
    return url(env, "api/");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_Constants_getSearchUrl(JNIEnv *env, jclass c)
{
    return url(env, "search/");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_Constants_getCourseUrl(JNIEnv *env, jclass c)
{
    return url(env, "course/");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_RestApiClient_getApiKey(JNIEnv *env, jclass c)
{
    return plain(env, "appmobi.api.key");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_RestApiClient_getHostKey(JNIEnv *env, jclass c)
{
    return plain(env, "appmobi.host.key");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_RestApiClient_getPrivate(JNIEnv *env, jclass c)
{
    return plain(env, "appmobi.private");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_RestApiClient_getCourseHostKey(JNIEnv *env, jclass c)
{
    return plain(env, "appmobi.course.host.key");
}

JNIEXPORT jstring JNICALL Java_com_melbenor_appmobi_api_RestApiClient_getCourseApiKey(JNIEnv *env, jclass c)
{
    return plain(env, "appmobi.course.api.key");
}
