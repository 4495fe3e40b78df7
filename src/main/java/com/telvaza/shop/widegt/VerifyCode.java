/*
 * refresh runs from the constructor, so code is set before onDraw or isEqualsIgnoreCase reads it.
 * Lines, colours and tilts are chosen anew on every draw, so a redraw changes the look but not the
 * code.
 */
package com.telvaza.shop.widegt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Picture code: draws a random 4-character code over noise lines; refresh() draws a new one.
 */
public class VerifyCode extends View {

    /**
     * 55 symbols; 0, 1, I, O, i, l and o are left out.
     */
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public VerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void refresh() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        invalidate();
    }

    public boolean isEqualsIgnoreCase(String input) {
        return code.equalsIgnoreCase(input);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
        }
        paint.setTextSize(h * 0.6f);
        paint.setFakeBoldText(true);
        // The width is split into fifths. With w 200, step is 40 and the characters start at x 24,
        // 64, 104 and 144, each tilted by -15 to 15 degrees about x 40(i+1).
        float step = w / 5f;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            canvas.save();
            canvas.rotate(random.nextInt(31) - 15, step * (i + 1), h / 2f);
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), h * 0.7f, paint);
            canvas.restore();
        }
    }

    private int randomColor() {
        // Each channel below 160 keeps lines and text darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
