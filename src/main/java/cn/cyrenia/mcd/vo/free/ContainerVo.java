/*
 * Data for one custom container: the image it shows, the fallback image when there is no data, the
 * object it opens when tapped, and an optional marketing campaign given by id, type and title.
 * Everything is text and read-only through getters.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 自定义容器的数据：容器的图片与点击后打开的对象
 */
public class ContainerVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two ids point in opposite directions: containerId matches the dynamicId of the component
     * that holds this data, while this object's own dynamicId names the target it opens.
     */
    private String containerId;//容器id，对应容器组件的dynamicId
    private String dynamicId;//打开对象的id（商品、商家、表单等）
    private String shopId;
    private String sourceId;
    private String name;
    private String picUrl;//容器图片
    private String noDataPicUrl;//无数据时的图片
    private String activeId;//营销活动id
    private String activeType;
    private String activeTitle;

    public String getContainerId() {
        return containerId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getNoDataPicUrl() {
        return noDataPicUrl;
    }

    public String getActiveId() {
        return activeId;
    }

    public String getActiveType() {
        return activeType;
    }

    public String getActiveTitle() {
        return activeTitle;
    }
}
