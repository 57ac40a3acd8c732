/*
 * Draws a glass as a rectangle with juice whose surface slopes with the sideways acceleration
 * passed to move, and drains the level while that acceleration stays past the threshold. Each call
 * to move updates the state and then invalidates the view, so onDraw always paints the latest
 * level and tilt. When the tipped state flips, move calls back into the MainActivity held in
 * MainActivity.context. It also calls back once when the level reaches zero.
 */
package com.garrivo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class JuicePreview extends View {

    // Sideways acceleration, in m/s², past which the glass counts as tipped: about half of gravity.
    private static final float DRINKING_THRESHOLD = 5f;
    static final int FULL = 100;

    private final Paint paint = new Paint();
    private final Path juice = new Path();
    private final int backgroundColor = getResources().getColor(R.color.background);
    private final int glassColor = getResources().getColor(R.color.glass);
    private final int juiceColor = getResources().getColor(R.color.juice);
    private int level = FULL;
    private int speed;
    private float x;
    private boolean drinking;

    public JuicePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void move(float x) {
        this.x = x;
        MainActivity activity = (MainActivity) MainActivity.context;
        // Fires only when the tipped state crosses the threshold, in either direction, since abs
        // is used: with drinking false and x = -9 the two sides differ, so the flag flips.
        if (drinking != Math.abs(x) > DRINKING_THRESHOLD) {
            drinking = !drinking;
            if (drinking) {
                activity.setPadding();
            } else {
                activity.setInitialPadding();
            }
        }
        // The level > 0 guard makes finishedDrinking fire just once, and the clamp stops
        // overshoot: level 3 with speed 5 gives 0, not -2.
        if (drinking && level > 0) {
            level = Math.max(0, level - speed);
            if (level == 0) {
                activity.finishedDrinking();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getWidth() / 4f, right = left * 3, top = getHeight() / 8f, bottom = top * 7;
        // With level 50 the surface sits halfway up the glass. For a 400-pixel width, left is 100,
        // and x = 2 gives a slope of 20: the left edge rises 20 and the right edge drops 20.
        float surface = bottom - (bottom - top) * level / FULL, slope = x * left / 10;
        canvas.drawColor(backgroundColor);
        paint.setColor(glassColor);
        canvas.drawRect(left, top, right, bottom, paint);
        juice.reset();
        juice.moveTo(left, bottom);
        juice.lineTo(left, surface - slope);
        juice.lineTo(right, surface + slope);
        juice.lineTo(right, bottom);
        // A steep slope can push the path above top or below bottom, so clipping keeps the juice
        // inside the glass.
        canvas.clipRect(left, top, right, bottom);
        paint.setColor(juiceColor);
        canvas.drawPath(juice, paint);
    }
}
