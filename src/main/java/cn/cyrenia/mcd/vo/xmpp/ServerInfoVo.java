/*
 * Details of a chat partner such as a service person: an id, an avatar, a chat account, a display
 * name and a numeric kind. All fields have setters.
 */
package cn.cyrenia.mcd.vo.xmpp;

import java.io.Serializable;

/**
 * 聊天对象（客服/服务人员）信息
 */
public class ServerInfoVo implements Serializable {
    private String id;
    private String serviceHeadFace;//头像
    /**
     * The account used to reach this person in chat, kept apart from id.
     */
    private String serverJid;//聊天账号
    private String serviceName;//昵称
    /**
     * Primitive int, so it reads as 0 when unset; only the value 1 is given a meaning here.
     */
    private int idType;//1：生活服务人员

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceHeadFace() {
        return serviceHeadFace;
    }

    public void setServiceHeadFace(String serviceHeadFace) {
        this.serviceHeadFace = serviceHeadFace;
    }

    public String getServerJid() {
        return serverJid;
    }

    public void setServerJid(String serverJid) {
        this.serverJid = serverJid;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }
}
