package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * vo基类
 */
public class BaseVo implements Serializable {
}
