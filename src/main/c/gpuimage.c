/* JNI side of com.example.gpuimage.GPUImageNativeLibrary: NV21 camera frames to packed pixels. */
#include <jni.h>

static int clamp255(int v) {
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

/* Rounds to nearest, halves away from zero, without libm. */
static int round_half(double v) {
    return (int) (v < 0 ? v - 0.5 : v + 0.5);
}

/*
 * yuv holds the Y plane (width * height bytes), then V,U byte pairs, one pair for each 2x2 block.
 * Full-range BT.601; out[i] = 0xff000000 | B << 16 | G << 8 | R, so its bytes on a little-endian
 * machine read R, G, B, A.
 */
JNIEXPORT void JNICALL Java_com_example_gpuimage_GPUImageNativeLibrary_YUVtoRBGA(
        JNIEnv *env, jclass cls, jbyteArray yuv, jint width, jint height, jintArray out) {
    (void) cls;
    size_t pixels = (size_t) width * (size_t) height;
    size_t chroma_row = (size_t) ((width + 1) / 2) * 2;
    jbyte *in = (*env)->GetPrimitiveArrayCritical(env, yuv, NULL);
    jint *px = (*env)->GetPrimitiveArrayCritical(env, out, NULL);
    if (in != NULL && px != NULL) {
        const unsigned char *luma = (const unsigned char *) in;
        const unsigned char *chroma = luma + pixels;
        for (jint row = 0; row < height; row++) {
            const unsigned char *vu = chroma + (size_t) (row / 2) * chroma_row;
            for (jint col = 0; col < width; col++) {
                int y = luma[(size_t) row * width + col];
                int v = vu[(col / 2) * 2] - 128;
                int u = vu[(col / 2) * 2 + 1] - 128;
                int r = clamp255(round_half(y + 1.402 * v));
                int g = clamp255(round_half(y - 0.344136 * u - 0.714136 * v));
                int b = clamp255(round_half(y + 1.772 * u));
                px[(size_t) row * width + col] = (jint) (0xff000000u | (unsigned) b << 16 | (unsigned) g << 8 | (unsigned) r);
            }
        }
    }
    if (px != NULL) {
        (*env)->ReleasePrimitiveArrayCritical(env, out, px, 0);
    }
    if (in != NULL) {
        (*env)->ReleasePrimitiveArrayCritical(env, yuv, in, JNI_ABORT);
    }
}
