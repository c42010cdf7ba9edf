/*
 * One search history entry: a single keyword with getter and setter; serialVersionUID is fixed at
 * 1.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 高级搜索的历史记录
 */
public class Dyn3012SearchHistoryVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String keyName;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
