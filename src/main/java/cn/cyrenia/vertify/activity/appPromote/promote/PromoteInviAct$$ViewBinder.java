/*
 * Connects the promote invite screen's seven annotated view fields to views found by id in a
 * source, and clears them again. bind must run before any of those fields is used, and unbind sets
 * them back to null so the target no longer holds the views.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.view.View;

import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.R;

public class PromoteInviAct$$ViewBinder<T extends PromoteInviAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to the field's type; the quoted text
   * only labels the field in the error raised when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topmenu_btn_back, "field 'topmenu_btn_back'");
    target.topmenu_btn_back = finder.castView(view, R.id.topmenu_btn_back, "field 'topmenu_btn_back'");
    // The top menu's root id fills the field named topmenu_rel_bg, so the id and field names
    // differ here.
    view = finder.findRequiredView(source, R.id.topmenu_rel_root, "field 'topmenu_rel_bg'");
    target.topmenu_rel_bg = finder.castView(view, R.id.topmenu_rel_root, "field 'topmenu_rel_bg'");
    view = finder.findRequiredView(source, R.id.topmenu_tv_title, "field 'topmenu_tv_title'");
    target.topmenu_tv_title = finder.castView(view, R.id.topmenu_tv_title, "field 'topmenu_tv_title'");
    view = finder.findRequiredView(source, R.id.promote_invi_viewPagerContainer, "field 'mViewPagerContainer'");
    target.mViewPagerContainer = finder.castView(view, R.id.promote_invi_viewPagerContainer, "field 'mViewPagerContainer'");
    view = finder.findRequiredView(source, R.id.promote_invi_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.promote_invi_gallery, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.promote_invi_web_rule, "field 'webView'");
    target.webView = finder.castView(view, R.id.promote_invi_web_rule, "field 'webView'");
    view = finder.findRequiredView(source, R.id.promote_invi_tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.promote_invi_tv_share, "field 'tv_share'");
  }

  /**
   * Nulls every field that bind set, in the same order; nothing else on the target changes.
   */
  @Override public void unbind(T target) {
    target.topmenu_btn_back = null;
    target.topmenu_rel_bg = null;
    target.topmenu_tv_title = null;
    target.mViewPagerContainer = null;
    target.mViewPager = null;
    target.webView = null;
    target.tv_share = null;
  }
}
