package cn.cyrenia.vertify.activity.reserve.hotel;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 酒店订单列表
 */
public class HotelOrderList extends AppBaseAct {
}
