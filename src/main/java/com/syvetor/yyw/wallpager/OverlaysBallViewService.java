/*
 * Shows a draggable floating ball and, on request, a full-screen step-unlock view, both as system
 * overlay windows through the WindowManager. draw and attachBall call addContainer. It asks
 * ServiceManager whether the ball is enabled, then adds either the ball window or the empty
 * container. Once shown is true, attachBall adds or removes the ball window and resumes or pauses
 * a repeating ValueAnimator. On each frame, that animator redraws the ball only while the screen
 * is unlocked and interactive. The shown flag enforces the order: the ball window is touched
 * directly only after addContainer has added it.
 */
package com.syvetor.yyw.wallpager;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.view.StepUnlockRedPocketView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AppContextHolder;
import unnamed.BooleanCallback;
import unnamed.ClickTracker;
import unnamed.ConfigHolder;
import unnamed.EventTracker;
import unnamed.OverlayController;
import unnamed.OverlayWindow;
import unnamed.ServiceManager;

/**
 * 悬浮球
 * 红包弹窗
 */
public class OverlaysBallViewService implements OverlayWindow, ValueAnimator.AnimatorUpdateListener {
    /**
     * Sized and positioned by ballParams, which the gesture listener changes during drags.
     */
    private final BallView ballView;
    private final WindowManager.LayoutParams ballParams;
    private final WindowManager windowManager;
    private final FrameLayout container;
    private final GestureDetector gestureDetector;
    /**
     * Created by the first startAnimation and afterwards only paused and resumed.
     */
    private ValueAnimator animator;

    /**
     * Built once by createFullScreenParams and shared by every step view.
     */
    private WindowManager.LayoutParams fullScreenParams;
    private StepUnlockRedPocketView stepView;
    /**
     * Becomes true only after addContainer adds the ball window; until then draw and attachBall
     * fall back to addContainer.
     */
    private boolean shown;
    private boolean ballShown;

    public OverlaysBallViewService(int screenWidth, int screenHeight) {
        ballView = new BallView(AppContextHolder.getContext(), 0, 0);
        container = new FrameLayout(AppContextHolder.getContext());
        windowManager = (WindowManager) AppContextHolder.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置LayoutParams
        ballParams = new WindowManager.LayoutParams();
        // From Android O on, TYPE_APPLICATION_OVERLAY is used; earlier versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ballParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            ballParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        ballParams.format = PixelFormat.RGBA_8888;
        ballParams.gravity = Gravity.START | Gravity.TOP;
        // The window never takes focus, so keys go to the app underneath, and touches outside the
        // ball pass through to other windows.
        ballParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        ballParams.width = ballView.getBallWidth();
        ballParams.height = ballView.getBallHeight();
        // 设置viewBall的位置
        ballParams.x = screenWidth - ballView.getBallWidth();
        ballParams.y = screenHeight / 2 - ballView.getBallHeight() / 2;
        // Only down, scroll and confirmed single tap do work; the other overrides keep the default
        // behaviour.
        gestureDetector = new GestureDetector(AppContextHolder.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Window position captured at touch down; each scroll step is measured from it.
            private int x;
            private int y;

            @Override
            public boolean onContextClick(MotionEvent e) {
                return super.onContextClick(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Taking a snapshot lets onScroll apply the total finger movement since down,
                // instead of adding up per-event distances that would drift.
                x = ballParams.x;
                y = ballParams.y;
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the down event and e2 the latest one. Raw coordinates are relative to the
                // screen, so moving the window does not shift them. For example, down at (500,
                // 800) with the window at (960, 900), and the finger now at (450, 850), puts the
                // window at (910, 950).
                float rawX = e1.getRawX();
                float rawY = e1.getRawY();
                float rawX1 = e2.getRawX();
                float rawY1 = e2.getRawY();
                ballParams.x = x + (int) (rawX1 - rawX);
                ballParams.y = y + (int) (rawY1 - rawY);
                // This moves the ball window, so the ball must already be added.
                windowManager.updateViewLayout(ballView, ballParams);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap is confirmed only after the double-tap timeout, so double taps and drags
                // do not count as ball taps.
                ClickTracker.INSTANCE.onBallTap();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Sized to the screen on the first call; later calls return the same cached object even if the
     * screen size has changed.
     */
    private ViewGroup.LayoutParams createFullScreenParams() {
        if (fullScreenParams == null) {
            fullScreenParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fullScreenParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                fullScreenParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            fullScreenParams.format = PixelFormat.RGBA_8888;
            fullScreenParams.gravity = Gravity.START | Gravity.TOP;
            fullScreenParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            fullScreenParams.width = ScreenUtils.getScreenWidth();
            fullScreenParams.height = ScreenUtils.getScreenHeight();
            fullScreenParams.x = 0;
            fullScreenParams.y = 0;
        }
        return fullScreenParams;
    }

    /**
     * Every draw before the ball window is in place requests addContainer again; after shown is
     * set, this does nothing.
     */
    @Override
    public void draw(Canvas canvas) {
        if (!shown) {
            addContainer();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The ball's touches go through gestureDetector, which addContainer attaches to the ball view.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {

    }

    @Override
    public void setBallVisible(boolean ballVisible) {
        ballShown = ballVisible;
    }

    /**
     * The parameter shadows the field. this.shown tells whether the ball was ever added; the
     * parameter tells whether to add or remove it. Before the ball exists, a request to show it
     * runs addContainer and a request to hide it does nothing.
     */
    public void attachBall(boolean shown) {
        if (this.shown) {
            // Without overlay permission the window is left as it is.
            if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
                try {
                    if (shown) {
                        windowManager.addView(ballView, ballParams);
                        startAnimation();
                    } else {
                        windowManager.removeView(ballView);
                        pauseAnimation();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            if (shown) {
                addContainer();
            }
        }
    }

    public void addContainer() {
        // The answer comes back through a callback, so shown changes only later, inside onResult.
        ServiceManager.getInstance().queryBallEnabled(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean ballVisible) {
                if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
                    try {
                        if (ballVisible) {
                            // Touches on the ball feed the gesture detector, which handles the
                            // drags and taps set up in the constructor.
                            ballView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
                            // The animation starts even when the ball turns out to be disabled,
                            // and is then paused at once; this way the animator already exists for
                            // a later resume.
                            startAnimation();
                            // ConfigHolder can keep the ball hidden even when the service enables
                            // it. shown then stays false, so a later attachBall(true) tries
                            // addContainer again.
                            if (!ConfigHolder.Holder.getInstance().isBallDisabled()) {
                                windowManager.addView(ballView, ballParams);
                                shown = true;
                            } else {
                                pauseAnimation();
                            }
                            // OverlayController is told nothing is showing, whether the ball was
                            // added or held back.
                            OverlayController.getInstance().setShowing(false);
                            OverlayController.getInstance().update(false, false);
                        } else {
                            // When the service disables the ball, the empty container is added
                            // with the ball's params, at the ball's size and position.
                            windowManager.addView(container, ballParams);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Any existing step view is removed first, so at most one is on screen; its close listener
     * removes it again.
     */
    public void addStepView() {
        if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
            try {
                if (stepView != null) {
                    windowManager.removeView(stepView);
                    stepView = null;
                }
                StepUnlockRedPocketView view = new StepUnlockRedPocketView(AppContextHolder.getContext());
                view.setOnCloseListener(() -> removeStepView());
                windowManager.addView(view, createFullScreenParams());
                stepView = view; // kept only once its window is added
                // Reached only if addView succeeded, because an exception skips straight to the
                // catch.
                EventTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void removeStepView() {
        if (stepView != null) {
            windowManager.removeView(stepView);
            stepView = null;
        }
    }

    /**
     * Set only by addTouchView; clickTouchView clicks it only once it exists.
     */
    private View touchView;

    /**
     * Adds a 300x300 blue view at the top-left corner. A click shows a short toast and reports the
     * click to the Sensors analytics helper.
     */
    private void addTouchView(WindowManager windowManager) {
        if (windowManager == null) {
            return;
        }
        touchView = new View(AppContextHolder.getContext());
        touchView.setBackgroundColor(Color.BLUE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.START | Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = 300;
        params.height = 300;
        params.x = 0;
        params.y = 0;
        touchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        windowManager.addView(touchView, params);
    }

    private void startAnimation() {
        if (animator == null) {
            // The 0-to-1 values are never read; repeating forever simply produces one callback per
            // frame.
            animator = ValueAnimator.ofInt(0, 1);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
            animator.start();
        } else {
            animator.resume();
        }
    }

    /**
     * Pausing keeps the animator, so startAnimation resumes it instead of starting a second one.
     */
    private void pauseAnimation() {
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * Does nothing until addTouchView has created the view.
     */
    public void clickTouchView() {
        if (touchView != null) {
            touchView.performClick();
        }
    }

    /**
     * Runs on every animation frame; the ball is redrawn only when the lock check and the
     * interactive check both pass.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 仅在屏幕未锁且处于交互状态时刷新悬浮球
        if (!ScreenUtils.isScreenLock()) {
            PowerManager pm = (PowerManager)
                    AppContextHolder.getContext().getSystemService(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the service is unavailable, this frame is skipped rather than drawn.
            if (pm == null) {
                return;
            }
            if (!pm.isInteractive()) {
                return;
            }
            // postInvalidate can be called from any thread and schedules the ball view's redraw.
            ballView.postInvalidate();
        }
    }


}
