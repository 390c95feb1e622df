/*
 * Draws the usual drawer icon. When badgeText is non-null, it adds a filled circle in the
 * top-right corner of the bounds with the text centred in it. Badge and text sizes come from the
 * inherited size, so both scale with the icon.
 */
package drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

// The drawer icon with a red badge in its top corner while badgeText is set.
public class BadgeArrowDrawable extends DrawerArrowDrawable {
    public String badgeText;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeArrowDrawable(Context context) {
        super(context);
        badgePaint.setColor(0xFFE53935);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text height is a third of the icon size, a little smaller than the badge diameter of
        // 2·size/5 used in draw.
        textPaint.setTextSize(size / 3f);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (badgeText == null) {
            return;
        }
        Rect b = getBounds();
        // The centre is inset by one radius from the right and top edges, so the circle touches
        // both; e.g. size 24 gives radius 4.8 and a centre 4.8 px in from each edge.
        float radius = size / 5f, cx = b.right - radius, cy = b.top + radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        // Ascent is negative, so subtracting half of ascent+descent moves the baseline down until
        // the glyphs are centred vertically on cy.
        canvas.drawText(badgeText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
