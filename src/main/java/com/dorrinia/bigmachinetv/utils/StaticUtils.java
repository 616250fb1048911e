package com.dorrinia.bigmachinetv.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import retrofit2.Response;

public class StaticUtils {

    private StaticUtils() {
    }

    /**
     * Shows the server's message for a failed answer: the message of a 2xx body without data, or
     * of the one-line error envelope of a non-2xx answer. Without a message, a common error text.
     */
    public static void handleRestError(Response<?> response, Context context) {
        String message = null;
        if (response != null) {
            if (response.body() instanceof BaseResponseModel) {
                message = ((BaseResponseModel<?>) response.body()).getMessage();
            } else if (response.errorBody() != null) {
                try {
                    BaseResponseModel<?> error = new Gson().fromJson(response.errorBody().string(), BaseResponseModel.class);
                    message = error == null ? null : error.getMessage();
                } catch (Exception e) {
                    Log.e(StaticUtils.class.getSimpleName(), "unreadable error body", e);
                }
            }
        }
        Toast.makeText(context, message == null || message.isEmpty() ? context.getString(R.string.error_common) : message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * For a call that got no answer at all.
     */
    public static void handleRestError(Context context) {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the view visible with a circular reveal from (x, y), then calls back. Where no reveal
     * can run (old API, view not attached), it calls back at once.
     */
    public static void showMaterialOpenAnimation(int x, int y, View view, final OnMaterialOpenFinished listener) {
        view.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !view.isAttachedToWindow()) {
            listener.onFinishedAnimation();
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(view, x, y, 0,
                (float) Math.hypot(view.getWidth(), view.getHeight()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onFinishedAnimation();
            }
        });
        animator.start();
    }

    public static void setCursorColor(EditText editText, Context context, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = editText.getTextCursorDrawable();
            if (cursor != null) {
                cursor = cursor.mutate();
                cursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                editText.setTextCursorDrawable(cursor);
            }
            return;
        }
        // Before Q the cursor drawable is reachable only through the private fields of TextView
        // and its Editor.
        try {
            Field resField = TextView.class.getDeclaredField("mCursorDrawableRes");
            resField.setAccessible(true);
            Drawable cursor = ContextCompat.getDrawable(context, resField.getInt(editText)).mutate();
            cursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field cursorField = editor.getClass().getDeclaredField(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? "mDrawableForCursor" : "mCursorDrawable");
            cursorField.setAccessible(true);
            cursorField.set(editor, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? cursor : new Drawable[]{cursor, cursor});
        } catch (Exception e) {
            Log.w(StaticUtils.class.getSimpleName(), "cursor color not set", e);
        }
    }

    public interface OnMaterialOpenFinished {
        void onFinishedAnimation();
    }
}
