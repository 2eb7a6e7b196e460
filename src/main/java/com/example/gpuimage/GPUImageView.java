/*
 * A GLSurfaceView that draws a GPUImage's output into itself and can force its own size to a
 * width-to-height ratio. initialize connects the GPUImage renderer to this view with OpenGL ES 2
 * and render-on-request mode; setImage and setFilter pass a bitmap or filter to it and request a
 * redraw. getBitmap applies the current filter again to the stored bitmap.
 */
package com.example.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageView extends GLSurfaceView {
	public GPUImage gpuImage;
	/**
	 * 0 means no aspect constraint; any other value is width divided by height.
	 */
	public float ratio = 0;
	public Bitmap bitmap;
	public GPUImageFilter filter;

	public GPUImageView(Context context) {
		super(context);

		initialize();
	}

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
	}

	public final void initialize() {

		gpuImage = new GPUImage(getContext());
		gpuImage.mGlSurfaceView = this;
		// The GL client version is set before setRenderer, as GLSurfaceView requires.
		gpuImage.mGlSurfaceView.setEGLContextClientVersion(2);
		gpuImage.mGlSurfaceView.setRenderer(gpuImage.mRenderer);
		gpuImage.mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		gpuImage.mGlSurfaceView.requestRender();
	}

	public Bitmap getBitmap() {
		// The stored bitmap is set only by setImage(Bitmap); the File and Uri overloads leave it
		// unchanged.
		return gpuImage.getBitmapWithFilterApplied(bitmap);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;

		requestLayout();
		// Dropping the renderer's image and current bitmap makes the next frame be drawn again at
		// the size the new ratio gives.
		gpuImage.mRenderer.deleteImage();
		gpuImage.mCurrentBitmap = null;
		gpuImage.requestRender();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (ratio != 0) {

			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);

			// With ratio 1.5 and 900x800 available, 900 / 1.5 = 600 < 800, so height becomes 600;
			// with 900x500, 600 is not below 500, so width becomes round(500 * 1.5) = 750.
			if (width / ratio < height) {
				height = Math.round(width / ratio);
			}
			else {
				width = Math.round(height * ratio);
			}

			// Both sizes are passed on as EXACTLY so the parent keeps this ratio-fitted size.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setFilter(final GPUImageFilter filter) {
		this.filter = filter;
		gpuImage.setFilter(filter);
		requestRender();
	}

	public GPUImageFilter getFilter() {
		return filter;
	}

	public void setImage(final Bitmap bitmap) {
		this.bitmap = bitmap;
		gpuImage.mRenderer.setImageBitmap(bitmap, false);
		gpuImage.requestRender();
		gpuImage.mCurrentBitmap = bitmap;
	}

	public void setImage(final File file) {
		gpuImage.setImage(file);
	}

	public void setImage(final Uri uri) {
		gpuImage.setImage(uri);
	}

	public GPUImage getGPUImage() {
		return gpuImage;
	}
}
