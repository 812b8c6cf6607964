/*
 * Draws the wallpaper frame in three layers: a background bitmap from BackgroundProvider, a
 * looping Lottie animation near the bottom centre, and an overlay from BackgroundDrawer.
 * surfaceCreated starts a RenderThread and posts refresh to it, which draws once and then starts
 * the animation. Each animation frame posts drawSurface back to that thread, and surfaceDestroyed
 * stops the thread and tears the animation down. drawEnabled, set from visibility, gates every
 * draw, and the view's monitor keeps drawing, startLottie and teardown from overlapping.
 */
package com.syvetor.wallpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.step.R;
import com.syvetor.step.utils.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.wallpager.drawer.BackgroundDrawer;

public class ReviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Read once when the class loads; drawLottie shifts the animation right by horizontalOffset
     * and lifts its bottom edge verticalOffset pixels above the bottom of the screen.
     */
    private static final int horizontalOffset = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_10);
    private static final int verticalOffset = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_180);

    private LottieDrawable lottieDrawable;
    private BackgroundDrawer backgroundDrawer;
    private SurfaceHolder surfaceHolder;
    /**
     * Only a starting value: drawBackground fetches the provider's current bitmap again on every
     * frame.
     */
    private Bitmap background = BackgroundProvider.getInstance().getBitmap();
    private final int screenWidth = ScreenUtils.getScreenWidth();
    /**
     * Integer division, so a 1080 pixel wide screen gives 540.
     */
    private final int centerX = screenWidth / 2;
    private final int screenHeight = ScreenUtils.getScreenHeight();

    private boolean drawEnabled;
    private RenderThread renderThread;
    private boolean paused;

    public ReviewSurfaceView(Context context) {
        this(context, null);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        surfaceHolder = super.getHolder();
        surfaceHolder.addCallback(this);
    }

    private void refresh() {
        drawSurface();
        startLottie();
    }

    private void drawBackground(Canvas canvas) {
        background = BackgroundProvider.getInstance().getBitmap();
        canvas.drawBitmap(background, 0, 0, null);
    }

    private void drawLottie(Canvas canvas) {
        if (lottieDrawable != null) {
            canvas.save();
            // Centres the bounds, then applies the offsets. Say the screen is 1080x1920, the
            // bounds are 576x852 and the offsets are 30 and 540: the origin is (540-288+30,
            // 1920-(852+540)) = (282, 528).
            canvas.translate(
                    centerX - lottieDrawable.getBounds().width() / 2 + horizontalOffset,
                    screenHeight - (lottieDrawable.getBounds().height() + verticalOffset));
            lottieDrawable.draw(canvas);
            canvas.restore();
        }
    }

    private synchronized void startLottie() {
        if (renderThread == null) { // the surface went before the animation started
            return;
        }
        lottieDrawable = new LottieDrawable();
        lottieDrawable.enableMergePathsForKitKatAndAbove(true);
        // Loads synchronously on the calling thread, which is the render thread when reached
        // through refresh.
        LottieComposition composition = LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getValue();
        lottieDrawable.setComposition(composition);
        lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
        lottieDrawable.setBounds(0, 0,
                DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_192),
                DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_284));
        // Redraws come from this listener rather than from view invalidation, because the drawable
        // is painted onto a locked surface canvas.
        lottieDrawable.addAnimatorUpdateListener(this::onLottieFrame);
        lottieDrawable.start();
    }

    private void onLottieFrame(ValueAnimator animator) {
        // Read into a local once, so surfaceDestroyed clearing the field between the check and the
        // call can't cause a null dereference.
        RenderThread thread = renderThread;
        if (thread != null) { // null once the surface is gone
            thread.postOnThread(this::drawSurface);
        }
    }


    private void drawOverlay(Canvas canvas) {
        if (backgroundDrawer == null) {
            // Created on the first drawn frame and kept from then on.
            backgroundDrawer = new BackgroundDrawer(getContext());
        }
        backgroundDrawer.draw(canvas);
    }

    private void drawSurface() {
        synchronized (this) {
            if (drawEnabled) {
                Canvas canvas = null;
                SurfaceHolder holder = surfaceHolder;
                try {
                    // lockCanvas returns null when the surface isn't valid, and then nothing is
                    // drawn.
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        // Call order sets the layering: background at the bottom, animation over
                        // it, overlay on top.
                        drawBackground(canvas);
                        drawLottie(canvas);
                        drawOverlay(canvas);
                    }
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } finally {
                    if (holder != null) {
                        try {
                            // Exceptions from posting are ignored, so one bad frame doesn't end
                            // the render thread's work.
                            holder.unlockCanvasAndPost(canvas);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public SurfaceHolder getHolder() {
        // Gives callers the engine's holder once setSurfaceHolder has run.
        return surfaceHolder != null ? surfaceHolder : super.getHolder();
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    // The engine forwards its surface's events by hand: the view joins no holder's callbacks here
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A thread left from an earlier surface has its queued work and animator dropped and is
        // stopped before a new one starts, so only one thread draws.
        if (renderThread != null) {
            renderThread.release();
            renderThread.quitSafely();
            renderThread = null;
        }
        // With no refresh runnable the thread's own animator never starts; the Lottie listener
        // drives redraws instead.
        renderThread = new RenderThread(null);
        renderThread.start();
        // Runs on the new thread, so the first draw and the blocking composition load stay off the
        // caller's thread.
        renderThread.postOnThread(this::refresh);
    }

    /**
     * Size changes are ignored: the centre and offsets come from the screen size captured at
     * construction.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Holds the view's monitor, so teardown can't interleave with a frame in drawSurface or
        // with startLottie.
        synchronized (this) {
            if (renderThread != null) {
                // quitSafely lets messages already due finish, and frames after that find
                // renderThread null and are not posted.
                renderThread.quitSafely();
                renderThread = null;
            }
            if (lottieDrawable != null) {
                lottieDrawable.cancelAnimation();
                lottieDrawable.clearComposition();
                lottieDrawable = null;
            }
        }
    }

    /**
     * Runs posted work on its own looper; with a refresh runnable it re-posts
     * that runnable on every frame of an endless animator.
     */
    public static class RenderThread extends HandlerThread
            implements ValueAnimator.AnimatorUpdateListener {
        private Handler handler;
        private ValueAnimator animator;

        private final Runnable refreshRunnable;

        public RenderThread(Runnable refreshRunnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.refreshRunnable = refreshRunnable;
        }

        private void startAnimator() {
            if (refreshRunnable != null) {
                if (animator == null) {
                    // Created from runAndRestart on this thread, so it ticks on this thread's
                    // looper. Its 0..1 values are ignored, and each update only re-posts
                    // refreshRunnable.
                    animator = ValueAnimator.ofInt(0, 1);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.addUpdateListener(this);
                    animator.start();
                }
            }
        }

        private void runAndRestart(Runnable runnable) {
            runnable.run();
            startAnimator();
        }

        public void release() {
            if (handler != null) {
                // Passing null removes every pending message and callback on this handler.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        public void postOnThread(Runnable runnable) {
            if (handler == null) {
                // The thread must already be started: getLooper waits for the looper only while
                // the thread is alive.
                handler = new Handler(getLooper());
            }
            // Anything still queued is cleared first, so at most one runnable waits at a time and
            // a slow draw drops stale frames instead of letting them pile up.
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> runAndRestart(runnable));
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            postOnThread(refreshRunnable);
        }

        @Override
        public synchronized void start() {
            super.start();
        }
    }
}
