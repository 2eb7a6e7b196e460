/*
 * Loads native gpuimage-library when the class loads and exposes YUVtoRBGA.
 */
package com.example.gpuimage;

public class GPUImageNativeLibrary {
	public static native void YUVtoRBGA(byte[] yuv, int width, int height, int[] out);

	static {
		System.loadLibrary("gpuimage-library");
	}
}
