package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.view.SurfaceHolder;

import com.syvetor.step.wallpager.ReviewSurfaceView;

import java.util.function.BooleanSupplier;

/**
 * The step wallpaper's view, drawn on the paged wallpaper's surface.
 */
public class SurfaceView1 extends ReviewSurfaceView {

    public SurfaceView1(Context context) {
        super(context);
    }

    /**
     * Draws on the engine's surface; the view draws the same in the preview as on the home screen.
     */
    public void attach(SurfaceHolder holder, BooleanSupplier isPreview) {
        setSurfaceHolder(holder);
    }
}
