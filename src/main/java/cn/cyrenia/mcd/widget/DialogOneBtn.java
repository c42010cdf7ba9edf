/*
 * Thin wrapper over the platform AlertDialog.Builder for a one-button prompt; each setter forwards
 * to the wrapped builder and returns this so calls chain, and show() builds and displays the
 * dialog in one call.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 单按钮提示框
 */
public class DialogOneBtn {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            // Not cancelable, so back press and taps outside do not close it and the user has to
            // press the button.
            builder = new AlertDialog.Builder(context).setCancelable(false);
        }

        public Builder setTitle(int title) {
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

        public AlertDialog show() {
            return builder.show();
        }
    }
}
