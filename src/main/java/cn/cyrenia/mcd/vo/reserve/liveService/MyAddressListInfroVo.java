/*
 * One saved service address with its contact person and phone, plus whether the user may edit it.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 服务地址
 */
public class MyAddressListInfroVo extends BaseVo {

    private String addressId;
    /**
     * Primitive boolean, false when unset; its getter is isEdit() rather than getIsEdit().
     */
    private boolean isEdit;//是否可编辑
    private String contactPerson;
    private String contactPhone;
    private String addressName;

    public String getAddressId() {
        return addressId;
    }

    public boolean isEdit() {
        return isEdit;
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
}
