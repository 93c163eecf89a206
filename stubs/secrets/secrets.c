/*
 * Stand-in for the app's native "secrets" library (missing): each getter of
 * com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets returns a setting, the Java
 * system property "secrets.<name>" (null when unset). It decodes nothing and holds no value.
 * Built with gcc during the Maven build into target/native/libsecrets.so.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
}

#define GETTER(method, key) \
    JNIEXPORT jstring JNICALL \
    Java_com_brinolia_animated_story_maker_storymaker_videostorymaker_Secrets_##method( \
            JNIEnv *env, jobject self, jstring packageName) { \
        return setting(env, "secrets." key); \
    }

GETTER(getAppConfig, "appConfig")
GETTER(getAssetConfig, "assetConfig")
GETTER(getBaseUrl, "baseUrl")
GETTER(getConfigElements, "configElements")
GETTER(getConfigFile, "configFile")
GETTER(getFilterComplex, "filterComplex")
GETTER(getKeyEncryption, "keyEncryption")
GETTER(getPreviewFile, "previewFile")
GETTER(getTextConfig, "textConfig")
GETTER(getTypefaceConfig, "typefaceConfig")
