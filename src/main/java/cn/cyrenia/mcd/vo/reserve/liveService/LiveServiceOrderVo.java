/*
 * One life-service order: the service and its chosen spec, the price, the contact person, phone
 * and address, and the tracking steps so far. Everything except the step list is text.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

import java.util.ArrayList;

/**
 * 生活服务订单
 */
public class LiveServiceOrderVo extends BaseVo {

    private String serviceName;
    /**
     * The chosen spec as one display string, not as a RegularList object.
     */
    private String regularStr;
    private String price;
    private String contactPerson;
    private String contactPhone;
    private String addressName;
    /**
     * Tracking steps, each a StatusListVo with a message and a timestamp string.
     */
    private ArrayList<StatusListVo> statusList;

    public String getServiceName() {
        return serviceName;
    }

    public String getRegularStr() {
        return regularStr;
    }

    public String getPrice() {
        return price;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getAddressName() {
        return addressName;
    }

    public ArrayList<StatusListVo> getStatusList() {
        return statusList;
    }
}
