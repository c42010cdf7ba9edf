/*
 * A spec group and the DetailStandardVo options under it, for example a cup-size title with large
 * and medium options. Setters allow the options list to be replaced.
 */
package cn.cyrenia.mcd.vo.takeaway;

import java.util.ArrayList;

/**
 * 商品规格组，例如 杯型
 */
public class TakeawayStandardVo {

	private String standardTitle;//规格名称
	private ArrayList<DetailStandardVo> detailStandard;//规格选项

	public String getStandardTitle() {
		return standardTitle;
	}

	public void setStandardTitle(String standardTitle) {
		this.standardTitle = standardTitle;
	}

	public ArrayList<DetailStandardVo> getDetailStandard() {
		return detailStandard;
	}

	public void setDetailStandard(ArrayList<DetailStandardVo> detailStandard) {
		this.detailStandard = detailStandard;
	}
}
