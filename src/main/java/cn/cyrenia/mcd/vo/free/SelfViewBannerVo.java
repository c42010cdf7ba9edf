/*
 * Holds the settings of one banner or carousel view: display style, play speed, background type,
 * color and picture, a headline icon, an empty-state picture, a title visibility flag and the list
 * of gallery items. Every method is a direct getter or setter with no validation. Every setting
 * other than the gallery list is a String.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BaseVo;

import java.util.ArrayList;

public class SelfViewBannerVo extends BaseVo{
	private String style;	
	private String playSpeed;	
	private String backgroundType;//canvas 0 
	private String rgb;
	private String backgroundpicUrl;
	private String headLineIcon;
	private String noDataPicUrl;
	public String getNoDataPicUrl() {
		return noDataPicUrl;
	}
	public void setNoDataPicUrl(String noDataPicUrl) {
		this.noDataPicUrl = noDataPicUrl;
	}
	public String getIsShowTitle() {
		return isShowTitle;
	}
	public void setIsShowTitle(String isShowTitle) {
		this.isShowTitle = isShowTitle;
	}
	private String isShowTitle;
	/**
	 * Same element type as the galleryList in SelfDefineItemVo. The getter and setter pass the
	 * list reference through unchanged.
	 */
	private ArrayList<selfViewBannerItemVo> galleryList;
	public String getHeadLineIcon() {
		return headLineIcon;
	}
	public void setHeadLineIcon(String headLineIcon) {
		this.headLineIcon = headLineIcon;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getPlaySpeed() {
		return playSpeed;
	}
	public void setPlaySpeed(String playSpeed) {
		this.playSpeed = playSpeed;
	}
	public String getBackgroundType() {
		return backgroundType;
	}
	public void setBackgroundType(String backgroundType) {
		this.backgroundType = backgroundType;
	}
	public String getRgb() {
		return rgb;
	}
	public void setRgb(String rgb) {
		this.rgb = rgb;
	}
	public String getBackgroundpicUrl() {
		return backgroundpicUrl;
	}
	public void setBackgroundpicUrl(String backgroundpicUrl) {
		this.backgroundpicUrl = backgroundpicUrl;
	}
	public ArrayList<selfViewBannerItemVo> getGalleryList() {
		return galleryList;
	}
	public void setGalleryList(ArrayList<selfViewBannerItemVo> galleryList) {
		this.galleryList = galleryList;
	}
	@Override
	public String toString() {
		// Omits noDataPicUrl and isShowTitle. galleryList is printed through ArrayList's own
		// toString, which renders each item with that item's toString, or prints null if the list
		// was never set.
		return "SelfViewBannerVo [style=" + style + ", playSpeed=" + playSpeed
				+ ", backgroundType=" + backgroundType + ", rgb=" + rgb
				+ ", backgroundpicUrl=" + backgroundpicUrl + ", galleryList="
				+ galleryList + ", headLineIcon=" + headLineIcon + "]";
	}
	
}
