/*
 * One feed entry with a title and a publication time, both raw text; pubDate is not parsed into a
 * date here.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * rss条目
 */
public class DynRss5003ItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;//标题
    private String pubDate;//发布时间

    public String getTitle() {
        return title;
    }

    public String getPubDate() {
        return pubDate;
    }
}
