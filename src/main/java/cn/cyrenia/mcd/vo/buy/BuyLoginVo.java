/*
 * Holds the data of a login result as a mutable bean that extends BuyBaseReturnVo. Each getter and
 * setter reads or writes one private field directly, with no checks or conversion, so any value
 * given, null included, is stored as is.
 */
package cn.cyrenia.mcd.vo.buy;

public class BuyLoginVo extends BuyBaseReturnVo{
    /**
     * An explicit serialization id stops Java from working one out from the class shape, so adding
     * a field does not by itself change the id when instances are serialized.
     */
    private static final long serialVersionUID = 1L;
    /**
     * An int field starts at 0 until its setter is called, so 0 cannot be told apart from "never
     * set".
     */
    private int operateType;
    private String birthday;//生日
    private String userPowerLevel;//用户等级
    private String token;
    /**
     * Like operateType, this starts at 0 rather than null when no value has been set.
     */
    private int phoneState;
    private String signName;
    private String nickNameRight;
    /**
     * Nine String fields share this one declaration, and each starts as null until its own setter
     * is called.
     */
    private String sex,headFace,id,phone,nickName,email,adress,retMsg,retFlag;

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserPowerLevel() {
        return userPowerLevel;
    }

    public void setUserPowerLevel(String userPowerLevel) {
        this.userPowerLevel = userPowerLevel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(int phoneState) {
        this.phoneState = phoneState;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getNickNameRight() {
        return nickNameRight;
    }

    public void setNickNameRight(String nickNameRight) {
        this.nickNameRight = nickNameRight;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getRetFlag() {
        return retFlag;
    }

    public void setRetFlag(String retFlag) {
        this.retFlag = retFlag;
    }

    /**
     * Returns the serialVersionUID constant as a static value, so no instance is needed to call
     * it.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the same constant as the method above, and differs from it only in the case of its
     * name.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
