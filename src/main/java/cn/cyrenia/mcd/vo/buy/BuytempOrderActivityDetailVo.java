/*
 * Carries the details of one buy-related activity as a plain bean in which every field is a
 * String. Each setter stores its argument unchanged and each getter returns what was last stored.
 * No field is validated, parsed or derived from another, so times, counts and statuses keep
 * whatever text the caller supplied, and any field never set reads as null.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null
 * and is filled through the setters.
 */
public class BuytempOrderActivityDetailVo{
	
    private String id;
    
    private String title;
    
    private String appId;

    private String scope;

    private String layout;

    private String promotionWay;
    
    private String activityEnters;//活动进入方式
		
    private String shopCouponsIssues;
    
    private String shopFlexibleType;
    
    private String dataStatus;
    
    /**
     * All product ids sit in one String, and this class does no splitting or checking of that
     * text.
     */
    private String productIds;
    
    /**
     * Start and end times are kept as text, so comparing them or checking that the start comes
     * before the end is left to the caller.
     */
    private String activitiesStartTime;
    
    private String activitiesEndTime;
    
    /**
     * Independent of activitiesStartTime: setting one never changes the other, so whoever fills
     * the object must keep the pair consistent, and the same holds for activitiesEndTimeSrc and
     * activitiesEndTime.
     */
    private String activitiesStartTimeSrc;
    
    private String activitiesEndTimeSrc;
    
    private String createTime;

    /**
     * Kept as a String although it reads like a count, so callers must parse it and handle null or
     * non-numeric text themselves.
     */
    private String limitNumber;

    private String productGroupId;

    
    
    
	public String getActivitiesEndTime() {
		return activitiesEndTime;
	}

	public void setActivitiesEndTime(String activitiesEndTime) {
		this.activitiesEndTime = activitiesEndTime;
	}

	public String getActivitiesEndTimeSrc() {
		return activitiesEndTimeSrc;
	}

	public void setActivitiesEndTimeSrc(String activitiesEndTimeSrc) {
		this.activitiesEndTimeSrc = activitiesEndTimeSrc;
	}

	public String getActivitiesStartTime() {
		return activitiesStartTime;
	}

	public void setActivitiesStartTime(String activitiesStartTime) {
		this.activitiesStartTime = activitiesStartTime;
	}

	public String getActivitiesStartTimeSrc() {
		return activitiesStartTimeSrc;
	}

	public void setActivitiesStartTimeSrc(String activitiesStartTimeSrc) {
		this.activitiesStartTimeSrc = activitiesStartTimeSrc;
	}

	public String getActivityEnters() {
		return activityEnters;
	}

	public void setActivityEnters(String activityEnters) {
		this.activityEnters = activityEnters;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getLimitNumber() {
		return limitNumber;
	}

	public void setLimitNumber(String limitNumber) {
		this.limitNumber = limitNumber;
	}

	public String getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(String productGroupId) {
		this.productGroupId = productGroupId;
	}

	public String getProductIds() {
		return productIds;
	}

	public void setProductIds(String productIds) {
		this.productIds = productIds;
	}

	public String getPromotionWay() {
		return promotionWay;
	}

	public void setPromotionWay(String promotionWay) {
		this.promotionWay = promotionWay;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getShopCouponsIssues() {
		return shopCouponsIssues;
	}

	public void setShopCouponsIssues(String shopCouponsIssues) {
		this.shopCouponsIssues = shopCouponsIssues;
	}

	public String getShopFlexibleType() {
		return shopFlexibleType;
	}

	public void setShopFlexibleType(String shopFlexibleType) {
		this.shopFlexibleType = shopFlexibleType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
    
}
