/*
 * Base return data carrying only a total count with getter and setter.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 返回数据基类
 */
public class BaseReturnVo {
    private int count;//总条数

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
