/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the banner message
 * (style 0 image only, 1 text only, 2 image and text; position 0 top, 1 bottom).
 */
package cn.jpush.android.model;

import java.util.Map;

import cn.jpush.android.data.PushEntity;

public class BannerMessage extends InAppMessage {
    private InAppText title;
    private InAppText content;
    private float imageCornerRadius;
    private float bannerCornerRadius;
    private int horizontalMargin;
    private int verticalMargin;
    private int backgroundColor;
    private int style;
    private int displayDuration;
    private int position;
    private int animationType;
    private InAppAction action;

    private BannerMessage() {
        messageType = 1;
    }

    public static Builder builder() {
        return new Builder();
    }

    public InAppText getTitle() {
        return title;
    }

    public InAppText getContent() {
        return content;
    }

    public float getBannerCornerRadius() {
        return bannerCornerRadius;
    }

    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStyle() {
        return style;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public int getPosition() {
        return position;
    }

    public int getAnimationType() {
        return animationType;
    }

    public InAppAction getAction() {
        return action;
    }

    public static class Builder {
        private final BannerMessage message = new BannerMessage();

        public Builder setTitle(InAppText title) {
            message.title = title;
            return this;
        }

        public Builder setContent(InAppText content) {
            message.content = content;
            return this;
        }

        public Builder setImageData(ImageData imageData) {
            message.imageData = imageData;
            return this;
        }

        public Builder setImageCornerRadius(float imageCornerRadius) {
            message.imageCornerRadius = imageCornerRadius;
            return this;
        }

        public Builder setBannerCornerRadius(float bannerCornerRadius) {
            message.bannerCornerRadius = bannerCornerRadius;
            return this;
        }

        public Builder setHorizontalMargin(int horizontalMargin) {
            message.horizontalMargin = horizontalMargin;
            return this;
        }

        public Builder setVerticalMargin(int verticalMargin) {
            message.verticalMargin = verticalMargin;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            message.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setStyle(int style) {
            message.style = style;
            return this;
        }

        public Builder setDisplayDuration(int displayDuration) {
            message.displayDuration = displayDuration;
            return this;
        }

        public Builder setPosition(int position) {
            message.position = position;
            return this;
        }

        public Builder setAnimationType(int animationType) {
            message.animationType = animationType;
            return this;
        }

        public Builder setAction(InAppAction action) {
            message.action = action;
            return this;
        }

        public Builder setPushEntity(PushEntity pushEntity) {
            message.pushEntity = pushEntity;
            return this;
        }

        /** extras: the message's own key/values (the banner needs none) */
        public BannerMessage build(Map<String, String> extras) {
            return message;
        }
    }
}
