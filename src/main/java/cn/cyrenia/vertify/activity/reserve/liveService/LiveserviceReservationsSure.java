package cn.cyrenia.vertify.activity.reserve.liveService;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 生活服务预约确认
 */
public class LiveserviceReservationsSure extends AppBaseAct {
}
