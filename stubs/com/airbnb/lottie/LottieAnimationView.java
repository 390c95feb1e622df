// Stand-in for Lottie's LottieAnimationView: shows the animation's solid layer as a coloured box.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {
    public int animationResId;
    public float speed = 1;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the raw JSON and draws its first solid layer ("ty" 1) at the composition's size. */
    public void setAnimation(int rawRes) {
        animationResId = rawRes;
        try (InputStream in = getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            JSONArray layers = json.getJSONArray("layers");
            ShapeDrawable shape = new ShapeDrawable();
            shape.setIntrinsicWidth(json.getInt("w"));
            shape.setIntrinsicHeight(json.getInt("h"));
            // Only the first solid layer's colour is drawn, as a still box; Lottie parses every
            // layer and plays the animation.
            for (int i = 0; i < layers.length(); i++) {
                JSONObject layer = layers.getJSONObject(i);
                if (layer.optInt("ty") == 1) {
                    shape.getPaint().setColor(Color.parseColor(layer.getString("sc")));
                    break;
                }
            }
            setImageDrawable(shape);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
    }

    /**
     * The speed is only stored because nothing plays here; in Lottie it sets the playback speed.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
