package com.bumptech.glide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.BribeRio.curriculaofiraq.R;

import notices.NoticeBar;

// The app's static helpers that R8 moved into this class: saved settings ("Books_of_Iraq"),
// database text, links and messages.
public class AppUtils {
    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("Books_of_Iraq", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences("Books_of_Iraq", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putInt(int value, Context context, String key) {
        context.getSharedPreferences("Books_of_Iraq", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("Books_of_Iraq", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Database text as stored; null reads as "". */
    public static String storedText(String text) {
        return text == null ? "" : text;
    }

    /** Opens the link; when no app can, says so on the view. */
    public static void openLink(Context context, View view, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            showMessage(context, view, "لا يوجد تطبيق يفتح هذا الرابط");
        }
    }

    /** Shows the message at the bottom of the view's screen. */
    public static void showMessage(Context context, View view, String message) {
        NoticeBar bar = NoticeBar.make(view, message, 0);
        bar.view.setBackgroundColor(context.getColor(R.color.color_SnackBar));
        bar.show();
    }
}
