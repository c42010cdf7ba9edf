/*
 * Serializable marker with a fixed serialization version and no fields.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 个人中心的金刚区模块
 */
public class PersoncenterMouduleListVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
