/*
 * Dialog whose builder collects a title, a message and up to two labelled buttons, then inflates
 * one fixed layout and wires it in create. The positive button's text takes the theme colour
 * PERSIONCENTER_TOP_COLOR, and each button closes the dialog before calling its listener.
 * newDialog is the hook a subclass overrides so that create builds the subclass instance.
 */
package cn.cyrenia.mcd.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 按钮为系统主题色的提示框
 */
public class DialogWithNewSysColor extends Dialog {

    public DialogWithNewSysColor(Context context) {
        super(context);
    }

    /**
     * Setters return the builder for chaining; nothing is applied until create.
     */
    public static class Builder {
        protected Context context;
        private int btnCount;// 按钮个数：1只有"取消"类按钮，2两个按钮
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context, int btnCount) {
            this.context = context;
            this.btnCount = btnCount;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Factory hook used by create; a subclass returns its own dialog type here.
         */
        protected DialogWithNewSysColor newDialog() {
            return new DialogWithNewSysColor(context);
        }

        public DialogWithNewSysColor create() {
            final DialogWithNewSysColor dialog = newDialog();
            // Drops the title bar, which Android requires to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_new_sys_color);
            TextView tv_title = dialog.findViewById(R.id.dialog_new_sys_color_tv_title);
            TextView tv_message = dialog.findViewById(R.id.dialog_new_sys_color_tv_message);
            Button btn_positive = dialog.findViewById(R.id.dialog_new_sys_color_btn_positive);
            Button btn_negative = dialog.findViewById(R.id.dialog_new_sys_color_btn_negative);

            tv_title.setText(title);
            // The title row is hidden when StringUtil.isNull holds for the title; the message row
            // stays visible.
            tv_title.setVisibility(StringUtil.isNull(title) ? View.GONE : View.VISIBLE);
            tv_message.setText(message);
            FunctionPublic.setTextColor(btn_positive, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            bindButton(dialog, btn_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, btn_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // With a count of 1 the positive button is hidden even if it was given text, leaving
            // only the negative one.
            if (btnCount == 1) {
                btn_positive.setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * A button with null text is hidden, but empty text still shows it. A click dismisses
         * first and then passes which, BUTTON_POSITIVE or BUTTON_NEGATIVE, to a non-null listener.
         */
        private void bindButton(final Dialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
