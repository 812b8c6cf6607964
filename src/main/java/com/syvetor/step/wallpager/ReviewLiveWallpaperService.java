/*
 * Runs the step wallpaper by giving each engine a ReviewSurfaceView that is not attached to a
 * window and draws onto the engine's own surface. In onCreate the engine hands its SurfaceHolder
 * to the view. It then forwards surface creation, change and destruction, touches and visibility
 * to the view one for one. The view's drawing therefore follows the wallpaper's lifecycle.
 */
package com.syvetor.step.wallpager;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * 锁屏模式：步数墙纸
 */
public class ReviewLiveWallpaperService extends WallpaperService {


    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine{

        private final Context context;
        private ReviewSurfaceView surfaceView;

        public WallpaperEngine(Context context) {
            this.context = context;
        }

        /**
         * An existing view is reused and only re-pointed at the engine's current holder. The other
         * callbacks dereference surfaceView, so this must run in onCreate before any of them.
         */
        private void setupSurfaceView(){
            if (surfaceView == null) {
                surfaceView = new ReviewSurfaceView(context);
            }
            surfaceView.setSurfaceHolder(getSurfaceHolder());
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setupSurfaceView();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            surfaceView.surfaceChanged(holder,format,width,height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceView.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceView.surfaceDestroyed(holder);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            surfaceView.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // While this is false the view locks no canvas and draws nothing.
            surfaceView.setVisible(visible);
        }
    }
}
