/*
 * Renders a live wallpaper by handing each engine's surface, touch and visibility callbacks to a
 * SurfaceView1 that is built once per engine, and reports home-screen paging to the Manager
 * singleton. When the side-slide setting loads as true, each scroll-offset change becomes a
 * one-based page index plus offset step. Visibility changes go to VisibilityDispatcher unless
 * wallpaper preferences report a pause. For preview engines, a preview shown for more than 50 ms
 * and then hidden schedules a check 500 ms later. That check navigates only if a desk component
 * has been added.
 */
package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.config.SwitchConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.thread.MainThreadRunner;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.config.WallpaperConfig;
import com.syvetor.yyw.deskcomponent.DeskComponentHelper;
import com.syvetor.yyw.navigation.Navigator;
import com.syvetor.yyw.player.VisibilityDispatcher;

/**
 * The service only creates engines, and every per-wallpaper field lives in LiveEngine, so a
 * preview engine and the home-screen engine never share a SurfaceView1.
 */
public class Live1WallpaperService extends WallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Engine onCreateEngine() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The system drives and destroys each engine itself (a preview's beside the home screen's)
        return new LiveEngine(this);
    }

    /**
     * Inner class because it extends the service's Engine; its fields time preview showings for
     * onVisibilityChanged.
     */
    public class LiveEngine extends Engine {

        private final Context context;
        /**
         * Built on the first initSurface and reused afterwards; it is null only before onCreate.
         */
        private SurfaceView1 surfaceView;
        /**
         * Time the preview first became visible in the current showing, in epoch millis; 0 means
         * no showing is being timed, and each hide resets it to 0.
         */
        private long visibleStartTime;
        /**
         * True between a visible and the next hidden callback of a preview engine, so a hide
         * without a prior show schedules nothing.
         */
        private boolean shown;
        /**
         * Set once in onDestroy and never cleared, so hidden callbacks after destruction cannot
         * schedule navigation.
         */
        private boolean destroyed;

        LiveEngine(Context context) {
            this.context = context;
        }

        /**
         * isPreview is passed as a method reference, so SurfaceView1 reads the preview state
         * whenever it calls it instead of receiving a value fixed at attach time.
         */
        private void initSurface() {
            if (surfaceView == null) {
                surfaceView = new SurfaceView1(context);
            }
            surfaceView.attach(getSurfaceHolder(), this::isPreview);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            // Engine.onCreate runs before any surface callback, so calling initSurface here means
            // surfaceView already exists in onSurfaceChanged, which does not null-check it.
            super.onCreate(surfaceHolder);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            initSurface();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Marked before the surface teardown so the preview-exit check in onVisibilityChanged
            // stops scheduling navigation from this point.
            destroyed = true;
            if (surfaceView != null) {
                surfaceView.surfaceDestroyed(getSurfaceHolder());
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            // The setting arrives through a callback, so paging updates when the result comes
            // back, using the offsets captured from this call; when the setting is false nothing
            // is stored.
            WallpaperConfig.getInstance().loadSlideEnabled(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean enableSideSlide) {
                    if (enableSideSlide) {
                        // The first page is stored as 1 directly, without dividing by the step.
                        if (xOffset == 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String offsetsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + xPixelOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yPixelOffset;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            Manager.Companion.getInstance().setOffsetStep(xOffsetStep);
                            Manager.Companion.getInstance().setPageIndex(1);
                        } else if (xOffset == 1) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String offsetsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + xPixelOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yPixelOffset;
                            // Page numbers start at 1
                            int pageIndex = Math.round(xOffset / xOffsetStep) + 1;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String pageMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageIndex;
                            Manager.Companion.getInstance().setOffsetStep(xOffsetStep);
                            Manager.Companion.getInstance().setPageIndex(pageIndex);
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String offsetsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + xPixelOffset +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + yPixelOffset;
                            // Intermediate offsets round to the nearest page, e.g. xOffset 0.6
                            // with step 0.25 gives round(2.4) + 1 = 3, while 0.55 gives round(2.2)
                            // + 1 = 3 as well.
                            int pageIndex = Math.round(xOffset / xOffsetStep) + 1;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String pageMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + xOffset / xOffsetStep +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + pageIndex;
                            Manager.Companion.getInstance().setOffsetStep(xOffsetStep);
                            Manager.Companion.getInstance().setPageIndex(pageIndex);
                        }
                    }
                }
            });
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            surfaceView.surfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (surfaceView != null) {
                surfaceView.surfaceCreated(holder);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (surfaceView != null) {
                surfaceView.surfaceDestroyed(holder);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (surfaceView != null) {
                surfaceView.onTouchEvent(event);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String visibilityMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + visible;
            // Timing and navigation apply only to preview engines; the home-screen engine goes
            // straight to the dispatch below.
            if (isPreview()) {
                if (visible) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Only the first visible callback of a showing starts the clock, so repeated
                    // visible calls do not shorten the measured time.
                    if (visibleStartTime == 0L) {
                        visibleStartTime = System.currentTimeMillis();
                    }
                    this.shown = true;
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Preview was left after being shown for a moment
                    if (shown && !destroyed && System.currentTimeMillis() - visibleStartTime > 50
                            && SwitchConfig.getInstance().isEnabled()) {
                        // E.g. shown at 1000 ms and hidden at 1030 ms gives 30, not above 50, so
                        // nothing is posted; hidden at 1200 ms gives 200 and, with the switch
                        // enabled, posts the task. The desk component check runs inside the task,
                        // 500 ms after the hide, not at hide time.
                        MainThreadRunner.postDelayed(() -> {
                            if (DeskComponentHelper.Companion.isComponentAdded(AppContext.getContext())) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                Navigator.navigateAfterPreview();
                            } else {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }, 500);
                    }
                    // Reset whether or not the task was posted, so the next showing is timed from
                    // zero and needs a fresh visible callback.
                    this.shown = false;
                    visibleStartTime = 0L;
                }
            }
            // Runs for preview and home-screen engines alike; while paused, visibility is not
            // dispatched, but SurfaceView1 still receives it below.
            if (!WallpaperPreferences.getInstance().isPaused()) {
                VisibilityDispatcher.dispatchVisibility(visible);
            }
            if (surfaceView != null) {
                surfaceView.setVisible(visible);
            }
        }
    }
}
