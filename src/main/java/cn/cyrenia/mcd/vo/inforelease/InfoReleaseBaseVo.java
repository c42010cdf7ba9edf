/*
 * Header data for recommended posts: a title, the InfoTypeVo type tabs and the InfoListBaseVo
 * categories. Both lists are typed as List and stay null until filled.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐信息发布的基本信息：标题、类型和分类
 */
public class InfoReleaseBaseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lookAroundName;//标题
    private List<InfoTypeVo> sort;//类型
    private List<InfoListBaseVo> categoryList;//分类

    public String getLookAroundName() {
        return lookAroundName;
    }

    public List<InfoTypeVo> getSort() {
        return sort;
    }

    public List<InfoListBaseVo> getCategoryList() {
        return categoryList;
    }
}
