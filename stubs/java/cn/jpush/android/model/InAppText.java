/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: a text of an in-app message
 * with its colour and size (sp).
 */
package cn.jpush.android.model;

public class InAppText {
    private String text;
    private int textColor;
    private int textSize;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public static class Builder {
        private final InAppText inAppText = new InAppText();

        public Builder setText(String text) {
            inAppText.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            inAppText.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            inAppText.textSize = textSize;
            return this;
        }

        public InAppText build() {
            return inAppText;
        }
    }
}
