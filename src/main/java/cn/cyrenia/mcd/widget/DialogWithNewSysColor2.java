/*
 * Variant of DialogWithNewSysColor that also colours the title with the theme colour; its builder
 * reuses the parent's layout and wiring.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.content.DialogInterface;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;

/**
 * 标题为系统主题色的提示框（例如售卖时间）
 */
public class DialogWithNewSysColor2 extends DialogWithNewSysColor {

    public DialogWithNewSysColor2(Context context) {
        super(context);
    }

    public static class Builder extends DialogWithNewSysColor.Builder {

        public Builder(Context context, int btnCount) {
            super(context, btnCount);
        }

        /**
         * Overridden only to return this Builder type, so chained calls still reach the create
         * that returns DialogWithNewSysColor2.
         */
        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Makes the parent's create build this subclass, which keeps the cast in create valid.
         */
        @Override
        protected DialogWithNewSysColor newDialog() {
            return new DialogWithNewSysColor2(context);
        }

        @Override
        public DialogWithNewSysColor2 create() {
            DialogWithNewSysColor2 dialog = (DialogWithNewSysColor2) super.create();
            // Runs after the parent has set the title text and the positive button's colour.
            FunctionPublic.setTextColor(dialog.findViewById(R.id.dialog_new_sys_color_tv_title),
                    HQCHApplication.PERSIONCENTER_TOP_COLOR);
            return dialog;
        }
    }
}
