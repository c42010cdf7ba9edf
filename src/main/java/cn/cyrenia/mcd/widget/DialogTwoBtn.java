/*
 * Wrapper over AlertDialog.Builder for a two-choice prompt; every setter forwards and returns this
 * so calls chain. Buttons take either a string resource id or literal text, and the caller picks
 * create() for an unshown dialog or show() to build and display it.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 双按钮提示框
 */
public class DialogTwoBtn {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            // Not cancelable, so the user has to pick one of the buttons to close it.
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

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Literal-text overload; Java picks the overload by argument type, so an int argument is
         * always taken as a resource id, never as text.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }

        /**
         * Builds and shows in one step; calling create() and then show() on the same builder gives
         * two separate dialogs.
         */
        public AlertDialog show() {
            return builder.show();
        }
    }
}
