/*
 * Wraps AlertDialog.Builder to show a block of text with one button; unlike the other prompt
 * builders it takes a String title, stays cancelable, and create() returns the dialog without
 * showing it, so the caller must call show().
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 显示一段文字的单按钮提示框（协议、说明）
 */
public class DialogShowTxt {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            // No setCancelable call, so the platform default applies and back press can close it.
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}
