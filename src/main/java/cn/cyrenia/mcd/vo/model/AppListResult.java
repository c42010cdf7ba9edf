/*
 * Container for the nested AppVo bean, which holds one application's id, name, icon URL, owning
 * user id and two time values as plain strings, each with a getter and setter and no checks.
 */
package cn.cyrenia.mcd.vo.model;

/**
 * 应用列表结果
 */
public class AppListResult {

    /**
     * 应用
     */
    public static class AppVo {
        private String id;
        private String name;
        /**
         * Both time fields are kept as text; nothing here parses or compares them, so their format
         * is whatever the source supplies.
         */
        private String updateTime;
        private String clientUpdateTime;//客户端最后使用时间
        private String iconUrl;
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getClientUpdateTime() {
            return clientUpdateTime;
        }

        public void setClientUpdateTime(String clientUpdateTime) {
            this.clientUpdateTime = clientUpdateTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
