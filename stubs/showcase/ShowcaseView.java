// Stand-in for MaterialShowcaseView: a window overlay around the target, with a dismiss button.
package showcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class ShowcaseView extends FrameLayout {
    public final ShowcaseConfig config;
    public final ShowcaseListener listener;
    public final Button dismissButton;
    private final Paint clear = new Paint();

    public ShowcaseView(Context context, ViewGroup decor, ViewGroup content, ShowcaseConfig config, ShowcaseListener listener) {
        super(context);
        this.config = config;
        this.listener = listener;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        dismissButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        dismissButton.setText("حسناً");
        dismissButton.setTextColor(context.getColor(config.textColor));
        dismissButton.setOnClickListener(v -> dismiss());
        addView(dismissButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setVisibility(INVISIBLE);
        postDelayed(() -> {
            setVisibility(VISIBLE);
            if (config.animated) {
                setAlpha(0);
                animate().alpha(1);
            }
        }, config.delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!config.overlay) {
            return;
        }
        canvas.drawColor(getContext().getColor(config.backgroundColor) & 0x00FFFFFF | 0xDD000000);
        Rect target = new Rect();
        if (config.target.getGlobalVisibleRect(target)) {
            int[] here = new int[2];
            getLocationInWindow(here);
            target.offset(-here[0], -here[1]);
            // The target is cut out as its plain rectangle, while MaterialShowcaseView draws a
            // shape around it, a circle by default.
            canvas.drawRect(target, clear);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config.cancelable && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            listener.onDismissed(this);
        }
    }
}
