/*
 * Groups the cities of the city switch page under one initial letter, with the group's Dyn3013Vo
 * entries in areaArray.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;
import java.util.List;

/**
 * 切换城市页面中按首字母分组的城市
 */
public class Dyn3013LetterArrayVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String letter;//首字母
    private List<Dyn3013Vo> areaArray;

    public String getLetter() {
        return letter;
    }

    public List<Dyn3013Vo> getAreaArray() {
        return areaArray;
    }
}
