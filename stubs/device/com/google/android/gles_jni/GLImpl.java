// Stand-in for Android's GLImpl, whose natives Robolectric lacks: EGL10's constants build one.
package com.google.android.gles_jni; public class GLImpl implements javax.microedition.khronos.opengles.GL {}
