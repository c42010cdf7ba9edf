/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the picture of an in-app
 * message (a URL or a local file path).
 */
package cn.jpush.android.model;

public class ImageData {
    private String imageUrl;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static class Builder {
        private final ImageData imageData = new ImageData();

        public Builder setImageUrl(String imageUrl) {
            imageData.imageUrl = imageUrl;
            return this;
        }

        public ImageData build() {
            return imageData;
        }
    }
}
