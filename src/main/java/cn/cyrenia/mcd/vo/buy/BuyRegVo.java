/*
 * Registration data used both as the form input and as the register call's result: identity,
 * contact, password, SMS code, token, user level and invite-code rules, all strings with getters
 * only.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 注册信息：注册页传入的参数，也是注册接口的返回
 */
public class BuyRegVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;

	private String id;
	private String phone;
	private String nickName;
	private String password;
	private String smsCode;
	private String sex;
	private String email;
	private String token;
	private String userPowerLevel;//用户等级
	/**
	 * A string flag, so compare it as text rather than as a number.
	 */
	private String codeRequired;//是否必须绑定邀请码 1
	private String codeGet;//如何获取邀请码
	private String retFlag;

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPassword() {
		return password;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public String getSex() {
		return sex;
	}

	public String getEmail() {
		return email;
	}

	public String getToken() {
		return token;
	}

	public String getUserPowerLevel() {
		return userPowerLevel;
	}

	public String getCodeRequired() {
		return codeRequired;
	}

	public String getCodeGet() {
		return codeGet;
	}

	public String getRetFlag() {
		return retFlag;
	}
}
