/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the action of a tap on an
 * in-app message, a key of the click listeners.
 */
package cn.jpush.android.model;

public class InAppAction {
    private String actionUrl;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getActionUrl() {
        return actionUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InAppAction && (actionUrl == null ? ((InAppAction) o).actionUrl == null
                : actionUrl.equals(((InAppAction) o).actionUrl));
    }

    @Override
    public int hashCode() {
        return actionUrl == null ? 0 : actionUrl.hashCode();
    }

    public static class Builder {
        private final InAppAction action = new InAppAction();

        public Builder setActionUrl(String actionUrl) {
            action.actionUrl = actionUrl;
            return this;
        }

        public InAppAction build() {
            return action;
        }
    }
}
