/*
 * Holds one item of an editable template along with the user's answer to it, as plain mutable
 * state with no logic beyond getters, setters and toString. Every scalar setting, including flags
 * such as isRequired and limits such as maxTextLength, is kept as a String, so any parsing or
 * checking falls to callers. Three option lists of the same element type are stored side by side,
 * and the nested SubmitItem holds what was entered for the item. Getters hand back the stored list
 * and SubmitItem references themselves, so changes made through them show up in this object.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 信息发布智能表单项
 */
public class InfoReleaseEditTemplateItemVo {
	private String areaCode;//第二层的code
	private ArrayList<ItemOptions> itemOptions1;//第二层的选项
	private ArrayList<ItemOptions> configItemOptions;//配置的选项
	/**
	 * Separate from SubmitItem.id; the two are set independently and nothing here keeps them
	 * equal.
	 */
	private String id;
	private String itemType;
	/**
	 * Flags are kept as text and no value is checked or converted here, so null, empty or
	 * unexpected strings are stored as given.
	 */
	private String isLinkage;
	private String isRequired;
	private String leftContent;
	private String rightContent;
	private String maxSelectDateType;
	private String maxSelectValue;
	/**
	 * Held as a String rather than a number, so a caller comparing lengths must parse it and
	 * handle null or non-numeric text itself.
	 */
	private String maxTextLength;
	private String optionsHavePic;
	private String selectType;
	private String textTip;
	private String textType;
	private String title;

	/**
	 * A third list of option entries, distinct from itemOptions1 and configItemOptions; each of
	 * the three has its own getter and setter, and none is derived from another.
	 */
	private ArrayList<ItemOptions> itemOptions;
	/**
	 * Holds the answer attached to this item; it stays null until setSubmitItem is called, since
	 * no constructor or field initializer creates one.
	 */
	private SubmitItem submitItem;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this object's state.
	 */
	public ArrayList<ItemOptions> getItemOptions1() {
		return itemOptions1;
	}

	public void setItemOptions1(ArrayList<ItemOptions> itemOptions1) {
		this.itemOptions1 = itemOptions1;
	}

	public ArrayList<ItemOptions> getConfigItemOptions() {
		return configItemOptions;
	}

	public void setConfigItemOptions(ArrayList<ItemOptions> configItemOptions) {
		this.configItemOptions = configItemOptions;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getIsLinkage() {
		return isLinkage;
	}

	public void setIsLinkage(String isLinkage) {
		this.isLinkage = isLinkage;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public String getLeftContent() {
		return leftContent;
	}

	public void setLeftContent(String leftContent) {
		this.leftContent = leftContent;
	}

	public String getRightContent() {
		return rightContent;
	}

	public void setRightContent(String rightContent) {
		this.rightContent = rightContent;
	}

	public String getMaxSelectDateType() {
		return maxSelectDateType;
	}

	public void setMaxSelectDateType(String maxSelectDateType) {
		this.maxSelectDateType = maxSelectDateType;
	}

	public String getMaxSelectValue() {
		return maxSelectValue;
	}

	public void setMaxSelectValue(String maxSelectValue) {
		this.maxSelectValue = maxSelectValue;
	}

	public String getMaxTextLength() {
		return maxTextLength;
	}

	public void setMaxTextLength(String maxTextLength) {
		this.maxTextLength = maxTextLength;
	}

	public String getOptionsHavePic() {
		return optionsHavePic;
	}

	public void setOptionsHavePic(String optionsHavePic) {
		this.optionsHavePic = optionsHavePic;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getTextTip() {
		return textTip;
	}

	public void setTextTip(String textTip) {
		this.textTip = textTip;
	}

	public String getTextType() {
		return textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<ItemOptions> getItemOptions() {
		return itemOptions;
	}

	/**
	 * Stores the caller's list reference as is; null is accepted and is later returned by
	 * getItemOptions.
	 */
	public void setItemOptions(ArrayList<ItemOptions> itemOptions) {
		this.itemOptions = itemOptions;
	}

	public SubmitItem getSubmitItem() {
		return submitItem;
	}

	public void setSubmitItem(SubmitItem submitItem) {
		this.submitItem = submitItem;
	}

	@Override
	public String toString() {
		// Lists most fields but leaves out areaCode and itemOptions1, so those two never appear in
		// the output. Lists and submitItem print through their own toString, and null fields print
		// as the text null.
		return "InfoReleaseEditTemplateItemVo [id=" + id + ", itemType=" + itemType + ", isLinkage=" + isLinkage + ", isRequired=" + isRequired + ", leftContent=" + leftContent + ", rightContent=" + rightContent + ", maxSelectDateType=" + maxSelectDateType + ", maxSelectValue=" + maxSelectValue + ", maxTextLength=" + maxTextLength + ", optionsHavePic=" + optionsHavePic + ", selectType=" + selectType + ", textTip=" + textTip + ", textType=" + textType + ", title=" + title + ", configItemOptions=" + configItemOptions +", itemOptions=" + itemOptions + ", submitItem=" + submitItem + "]";
	}

	/**
	 * 智能表单里用户输入的信息
	 */
	public class SubmitItem {
		/**
		 * SubmitItem is a non-static inner class, so an instance can only be created through an
		 * enclosing InfoReleaseEditTemplateItemVo, for example outer.new SubmitItem(), and it
		 * keeps a hidden reference to that outer object.
		 */
		private String id;
		private String submitText;
		private String picUrl;
		/**
		 * The three option id fields are each set on their own; nothing here ties them to the
		 * enclosing item's lists or requires any of them to be filled.
		 */
		private String optionId;
		private String optionId1;
		private String optionId2;
		/**
		 * Coordinates are held as text, so no range check or numeric conversion happens here.
		 */
		private String lng;
		private String lat;
		/**
		 * A single String rather than a list; this class does not fix how several ids would be
		 * packed into it.
		 */
		private String configOptionIds;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSubmitText() {
			return submitText;
		}

		public void setSubmitText(String submitText) {
			this.submitText = submitText;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public String getOptionId() {
			return optionId;
		}

		public void setOptionId(String optionId) {
			this.optionId = optionId;
		}

		public String getOptionId1() {
			return optionId1;
		}

		public void setOptionId1(String optionId1) {
			this.optionId1 = optionId1;
		}

		public String getOptionId2() {
			return optionId2;
		}

		public void setOptionId2(String optionId2) {
			this.optionId2 = optionId2;
		}

		public String getLng() {
			return lng;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}

		public String getLat() {
			return lat;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getConfigOptionIds() {
			return configOptionIds;
		}

		public void setConfigOptionIds(String configOptionIds) {
			this.configOptionIds = configOptionIds;
		}

		@Override
		public String toString() {
			// Prints all nine fields in declaration order, with null values shown as null.
			return "SubmitItem [id=" + id + ", submitText=" + submitText + ", picUrl=" + picUrl + ", optionId=" + optionId + ", optionId1=" + optionId1 + ", optionId2=" + optionId2 + ", lng=" + lng + ", lat=" + lat +", configOptionIds=" + configOptionIds + "]";
		}
	}
}
