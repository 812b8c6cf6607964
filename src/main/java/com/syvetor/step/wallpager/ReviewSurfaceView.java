/*
 * Draws the step wallpaper frame by frame on a background HandlerThread: a bitmap background, a
 * looping Lottie animation near the bottom centre, and a BackgroundDrawer layer on top.
 * surfaceCreated starts a DrawThread and posts refresh, which draws a first frame and then loads
 * and starts the animation. Each animation update then posts another drawFrame to that thread.
 * initAnimation, drawFrame and surfaceDestroyed share this object's monitor, so teardown waits for
 * a frame in progress.
 */
package com.syvetor.step.wallpager;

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
import com.syvetor.step.utils.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.wallpager.BackgroundProvider;
import com.syvetor.wallpager.drawer.BackgroundDrawer;
import com.syvetor.wifi.R;

/**
 * 步数墙纸
 */
public class ReviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Pixel offsets are resolved once, when the class loads. bottomOffset lifts the animation
     * above the bottom edge, and horizontalPadding shifts it right of centre.
     */
    private static final int bottomOffset = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_180);
    private static final int horizontalPadding = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_10);
    private SurfaceHolder surfaceHolder;
    private Bitmap background =  BackgroundProvider.getInstance().getBitmap();
    private LottieDrawable lottieDrawable;
    private BackgroundDrawer renderer;

    private final int centerX;

    private final int screenHeight;
    private final int screenWidth;
    private DrawThread drawThread;
    private boolean active;
    private boolean visible;

    private void drawRenderer(Canvas canvas){
        // The renderer is created on the first drawn frame and kept for later frames.
        if (this.renderer == null) {
            this.renderer = new BackgroundDrawer(getContext());
        }
        this.renderer.draw(canvas);
    }

    private void scheduleDraw(ValueAnimator ignore){
        // The field is read once into a local, so a concurrent surfaceDestroyed cannot null it
        // between the check and the post.
        DrawThread thread = drawThread;
        if (thread != null) { // null once the surface is gone
            thread.post(() -> {
                drawFrame();
            });
        }
    }

    private synchronized void initAnimation(){
        if (drawThread == null) { // the surface went before the animation started
            return;
        }
        // This runs on the draw thread, after the first frame, because the composition loads
        // synchronously. Holding the monitor keeps surfaceDestroyed from clearing the drawable
        // while it is built.
        lottieDrawable =  new LottieDrawable();
        lottieDrawable.enableMergePathsForKitKatAndAbove(true);
        // 加载动画
        LottieComposition composition = LottieCompositionFactory.fromAssetSync(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).getValue();
        lottieDrawable.setComposition(composition);
        lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
        lottieDrawable.setBounds(0,0,DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_192),DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_284));
        // 添加动画监听器
        lottieDrawable.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                scheduleDraw(valueAnimator);
            }
        });
        // 开始播放动画
        lottieDrawable.start();
    }

    private void drawFrame() {
        synchronized (this) {
            if (visible) {
                Canvas canvas = null;
                SurfaceHolder holder = null;
                try {
                    holder = surfaceHolder;
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        drawBackground(canvas);
                        drawAnimation(canvas);
                        // The order sets the layers: background first, the animation over it, the
                        // renderer's drawing on top.
                        drawRenderer(canvas);
                    }
                } catch (Exception ex) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                finally {
                    try {
                        if (holder != null) {

                            holder.unlockCanvasAndPost(canvas);
                        }
                    } catch (Exception e) {
                        // 解锁失败时忽略
                    }
                }
            }
        }
    }

    private void drawBackground(Canvas canvas) {
        // Asking the provider on every frame lets a changed bitmap appear on the next frame
        // without notifying this view.
        this.background = BackgroundProvider.getInstance().getBitmap();
        canvas.drawBitmap(background, 0, 0, null);
    }

    private void refresh(){
        // The first frame has no animation yet, because lottieDrawable stays null until
        // initAnimation runs.
        drawFrame();
        initAnimation();
    }

    private void drawAnimation(Canvas canvas) {
        if (lottieDrawable != null) {
            canvas.save();
            // x is centerX - width/2 + horizontalPadding, and y is screenHeight - (height +
            // bottomOffset). Take a 1080x2400 screen at 3 px per dp: x is 540 - 288 + 30 = 282 and
            // y is 2400 - (852 + 540) = 1008. The animation's bottom edge then sits 540 px above
            // the screen's bottom.
            canvas.translate(centerX  - lottieDrawable.getBounds().width() / 2  + horizontalPadding , this.screenHeight - (lottieDrawable.getBounds().height() + bottomOffset));
            lottieDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public SurfaceHolder getHolder() {
        // Once the engine's holder has been set, callers get that holder instead of the view's
        // own.
        if (surfaceHolder != null) {
            return surfaceHolder;
        }
        return super.getHolder();
    }

    // The engine forwards its surface's events by hand: the view joins no holder's callbacks here
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {}

    public void setVisible(boolean visible){
        this.visible = visible;
    }

    public ReviewSurfaceView(Context context) {
        this(context,null);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,-1);
    }

    public ReviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.screenWidth = ScreenUtils.getScreenWidth();
        this.centerX = screenWidth / 2;
        this.screenHeight = ScreenUtils.getScreenHeight();
        surfaceHolder = super.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Any thread left from an earlier surface is cleared of its work and stopped before a new
        // one replaces it.
        if (drawThread != null) {
            drawThread.release();
            drawThread.quitSafely();
            drawThread = null;
        }
        drawThread = new DrawThread(null);
        // start must come before post, because post builds its Handler on getLooper, which waits
        // for the started thread's Looper.
        drawThread.start();
        drawThread.post(this::refresh);
    }


    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        synchronized (this) {
            // Clearing drawThread under the monitor makes later scheduleDraw calls drop their
            // frames. It also makes a pending initAnimation return early.
            if (drawThread != null) {
                drawThread.quitSafely();
                drawThread = null;
            }
            if (lottieDrawable != null) {
                // Cancelling stops further updates from scheduling draws. A new surface builds a
                // fresh drawable in initAnimation.
                lottieDrawable.cancelAnimation();
                lottieDrawable.clearComposition();
                lottieDrawable = null;
            }
        }
    }


    /**
     * Each posted task runs on this thread's own Looper, followed by startAnimator.
     */
    public static class DrawThread extends HandlerThread implements ValueAnimator.AnimatorUpdateListener{

        private final Runnable refreshRunnable;
        private Handler handler;
        private ValueAnimator animator;


        public DrawThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.refreshRunnable = runnable;
        }

        private void runThenAnimate(Runnable runnable){
            runnable.run();
            startAnimator();
        }
        private void startAnimator(){
            // The repeating animator is created only once, and only when a refresh runnable was
            // given. Each of its updates posts that runnable again.
            if (refreshRunnable != null && animator == null) {
                animator = ValueAnimator.ofInt(0,1);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(this);
                animator.start();
            }
        }

        public void release() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                // With the handler set to null, a later post builds a new Handler on this thread's
                // Looper.
                handler = null;
            }
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.cancel();
                animator = null;
            }

        }
        public void post(Runnable runnable) {
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            // Queued callbacks are removed before each post, so at most one task waits in the
            // queue. When updates come faster than frames are drawn, older draw requests are
            // dropped and only the latest runs.
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> runThenAnimate(runnable));
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            post(refreshRunnable);
        }

        @Override
        public synchronized void start() {
            super.start();
        }
    }

}
