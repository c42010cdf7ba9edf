package cn.cyrenia.vertify.activity.persion;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 短信登录
 */
public class SmsLogin extends AppBaseAct {
}
