/*
 * Factory that MZBannerView calls for a new holder each time it builds a page.
 */
package cn.cyrenia.mcd.widget.mzbanner;

/**
 * 创建轮播页的ViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
