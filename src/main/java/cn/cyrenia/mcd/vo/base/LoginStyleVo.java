package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 登录组件数据
 */
public class LoginStyleVo implements Serializable {
}
