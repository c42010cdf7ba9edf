package cn.cyrenia.vertify.activity.free.self;

import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 音频播放
 */
public class MusicPlayAct extends AppBaseAct {
}
