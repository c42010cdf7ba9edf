/*
 * Promoter application settings: rights and protocol text, condition and plus codes, done and
 * required task counts, and the task list of PromoteRegisterMissionVo entries.
 */
package cn.cyrenia.mcd.vo.appSpread;

import cn.cyrenia.mcd.vo.base.BaseVo;
import java.util.ArrayList;

/**
 * 申请分销商的设置
 */
public class PromoteRegisterVo extends BaseVo {

	private String rights;//分销权益html
	private int conditionType;//加入条件 0
	private int plusType;//plus类型 1
	/**
	 * Int counts default to 0 when never set.
	 */
	private int completeCount;//已完成数
	private int completeSeveral;//需完成数
	/**
	 * Not initialized here, so it is null unless filled.
	 */
	private ArrayList<PromoteRegisterMissionVo> typeList;//任务列表
	private String protocol;//协议

	public String getRights() {
		return rights;
	}

	public int getConditionType() {
		return conditionType;
	}

	public int getPlusType() {
		return plusType;
	}

	public int getCompleteCount() {
		return completeCount;
	}

	public int getCompleteSeveral() {
		return completeSeveral;
	}

	public ArrayList<PromoteRegisterMissionVo> getTypeList() {
		return typeList;
	}

	public String getProtocol() {
		return protocol;
	}
}
