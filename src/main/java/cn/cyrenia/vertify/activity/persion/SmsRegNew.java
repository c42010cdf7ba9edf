package cn.cyrenia.vertify.activity.persion;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 短信验证注册
 */
public class SmsRegNew extends AppBaseAct {
}
