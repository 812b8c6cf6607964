package com.syvetor.wallpager.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.syvetor.step.step.StepCounterService;

/**
 * Draws today's step count over the step wallpaper.
 */
public class BackgroundDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile long steps;

    public BackgroundDrawer(Context context) {
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48 * context.getResources().getDisplayMetrics().density);
        paint.setShadowLayer(4, 0, 2, Color.BLACK);
        StepCounterService.Companion.getInstance().addStepCounterListener(stepCount -> steps = stepCount);
    }

    public void draw(Canvas canvas) {
        canvas.drawText(String.valueOf(steps), canvas.getWidth() / 2f, canvas.getHeight() / 3f, paint);
    }
}
