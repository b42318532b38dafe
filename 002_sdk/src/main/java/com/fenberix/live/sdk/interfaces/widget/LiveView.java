/*
 * A GLSurfaceView that hands its own setup, aspect ratio, background image and release to the
 * current DynamicLiveSdk instance, fetched again on each call. Every forwarding call is skipped
 * when no instance is current. The surface callbacks only pass through to GLSurfaceView.
 */
package com.fenberix.live.sdk.interfaces.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;

/**
 * 渲染view
 */
public class LiveView extends GLSurfaceView implements SurfaceHolder.Callback {

	public LiveView(Context context) {
		super(context);
		init(context);
	}

	public LiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// In the layout editor the SDK is never touched, so the view can be previewed without a
		// running instance.
		if (isInEditMode()) {
			return;
		}
		// If no instance is current during construction, the view is never registered with the
		// SDK, and later setters reach whatever instance is current then.
		if (DynamicLiveSdk.getCurrent() != null) {
			DynamicLiveSdk.getCurrent().initAvView(context, this);
		}
	}
	
	/**
	 * 设置长宽比例
	 */
	public void setAspectRatio(double ratio) {
		if (DynamicLiveSdk.getCurrent() != null) {
			DynamicLiveSdk.getCurrent().setAvViewAspectRatio(ratio);
		}
	}
	/**
	 * 设置背景图片资源id
	 */
	public void setBgResId(int resId) {
		if (DynamicLiveSdk.getCurrent() != null) {
			DynamicLiveSdk.getCurrent().setAvViewBgResId(resId);
		}
	}
	
	public void setBgFilePath(String filePath) {
		if (DynamicLiveSdk.getCurrent() != null) {
			DynamicLiveSdk.getCurrent().setAvViewBgFilePath(filePath);
		}
	}
	
	/**
	 * Nothing in this class calls this, and it is not tied to surfaceDestroyed, so the owner must
	 * call it to release the SDK's view resources.
	 */
	public void onDestroy() {
		if (DynamicLiveSdk.getCurrent() != null) {
			DynamicLiveSdk.getCurrent().releaseAvView();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		super.surfaceChanged(holder, format, w, h);
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
	}


}
