/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: builds the banner's views
 * (picture, title, text, close button) and wires the tap and close listeners.
 */
package cn.jpush.android.binding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import cn.jpush.android.inapp.LayoutConfig;
import cn.jpush.android.model.BannerMessage;
import cn.jpush.android.model.InAppAction;
import cn.jpush.android.model.InAppText;

public class BindingWrapper {
    private final LayoutConfig layoutConfig;
    private final BannerMessage message;
    private LinearLayout rootView;
    private ImageView imageView;
    private int imageSize;

    public BindingWrapper(LayoutConfig layoutConfig, BannerMessage message) {
        this.layoutConfig = layoutConfig;
        this.message = message;
    }

    public LayoutConfig getLayoutConfig() {
        return layoutConfig;
    }

    public View getRootView() {
        return rootView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** the picture's side in px */
    public int getImageSize() {
        return imageSize;
    }

    /** Builds the views; 0 when done, -1 without a context. */
    public int inflate(Context context, Map<InAppAction, View.OnClickListener> actionListeners,
                       View.OnClickListener dismissListener) {
        if (context == null) {
            return -1;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        imageSize = (int) (48 * density);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        rootView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(message.getBackgroundColor() == 0 ? Color.WHITE : message.getBackgroundColor());
        background.setCornerRadius(message.getBannerCornerRadius() * density);
        rootView.setBackground(background);
        if (actionListeners != null && actionListeners.containsKey(message.getAction())) {
            rootView.setOnClickListener(actionListeners.get(message.getAction()));
        }

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(message.getStyle() == 1 ? View.GONE : View.VISIBLE);
        rootView.addView(imageView, new LinearLayout.LayoutParams(imageSize, imageSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        texts.setVisibility(message.getStyle() == 0 ? View.GONE : View.VISIBLE);
        texts.addView(textView(context, message.getTitle()));
        texts.addView(textView(context, message.getContent()));
        rootView.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setOnClickListener(dismissListener);
        rootView.addView(close);
        return 0;
    }

    private static TextView textView(Context context, InAppText text) {
        TextView view = new TextView(context);
        view.setText(text.getText());
        if (text.getTextColor() != 0) {
            view.setTextColor(text.getTextColor());
        }
        if (text.getTextSize() > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.getTextSize());
        }
        return view;
    }
}
