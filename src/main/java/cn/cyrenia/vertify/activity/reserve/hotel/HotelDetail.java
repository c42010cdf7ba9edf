package cn.cyrenia.vertify.activity.reserve.hotel;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 酒店详情
 */
public class HotelDetail extends AppBaseAct {
}
