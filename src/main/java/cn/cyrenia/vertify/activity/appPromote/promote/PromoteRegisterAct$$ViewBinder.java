/*
 * Connects each view field of a PromoteRegisterAct to the view with the matching resource id, and
 * clears those fields again. bind looks up each id in the given source with findRequiredView,
 * casts the result to the field's type with castView, and assigns it. unbind sets the same
 * nineteen fields back to null. ButterKnife drives the pair: bind runs when the activity calls
 * ButterKnife.bind(this) in onCreate, so the fields can be used only after that call and only
 * while the layout that holds these ids is the content view.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import android.view.View;

import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.R;

/**
 * The type bound lets one binder serve PromoteRegisterAct and any subclass, because it only writes
 * fields declared in PromoteRegisterAct that are visible to this package.
 */
public class PromoteRegisterAct$$ViewBinder<T extends PromoteRegisterAct> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each lookup is required, so a layout without one of these ids fails at bind time. The quoted
	 * text names the target field in that error, so it must follow the field name rather than the
	 * id.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.topmenu_btn_back, "field 'topmenu_btn_back'");
		target.topmenu_btn_back = finder.castView(view, R.id.topmenu_btn_back, "field 'topmenu_btn_back'");
		// The id and the field name differ here: the view with id topmenu_rel_root is stored in
		// topmenu_rel_bg, and the error text uses the field name.
		view = finder.findRequiredView(source, R.id.topmenu_rel_root, "field 'topmenu_rel_bg'");
		target.topmenu_rel_bg = finder.castView(view, R.id.topmenu_rel_root, "field 'topmenu_rel_bg'");
		view = finder.findRequiredView(source, R.id.topmenu_tv_title, "field 'topmenu_tv_title'");
		target.topmenu_tv_title = finder.castView(view, R.id.topmenu_tv_title, "field 'topmenu_tv_title'");
		view = finder.findRequiredView(source, R.id.promote_register_ll_becomeTitle, "field 'll_becomeTitle'");
		target.ll_becomeTitle = finder.castView(view, R.id.promote_register_ll_becomeTitle, "field 'll_becomeTitle'");
		view = finder.findRequiredView(source, R.id.promote_register_ll_becomeContent, "field 'll_becomeContent'");
		target.ll_becomeContent = finder.castView(view, R.id.promote_register_ll_becomeContent, "field 'll_becomeContent'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_becomeTitle, "field 'tv_becomeTitle'");
		target.tv_becomeTitle = finder.castView(view, R.id.promote_register_tv_becomeTitle, "field 'tv_becomeTitle'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_missionfinish, "field 'tv_missionfinish'");
		target.tv_missionfinish = finder.castView(view, R.id.promote_register_tv_missionfinish, "field 'tv_missionfinish'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_missionProgress, "field 'tv_missionProgress'");
		target.tv_missionProgress = finder.castView(view, R.id.promote_register_tv_missionProgress, "field 'tv_missionProgress'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_missionTip, "field 'tv_missionTip'");
		target.tv_missionTip = finder.castView(view, R.id.promote_register_tv_missionTip, "field 'tv_missionTip'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_missiontitle, "field 'tv_missionTitle'");
		target.tv_missionTitle = finder.castView(view, R.id.promote_register_tv_missiontitle, "field 'tv_missionTitle'");
		view = finder.findRequiredView(source, R.id.promote_register_listView_mission, "field 'listView_mission'");
		target.listView_mission = finder.castView(view, R.id.promote_register_listView_mission, "field 'listView_mission'");
		view = finder.findRequiredView(source, R.id.promote_register_promotePowertitle, "field 'tv_promotePowertitle'");
		target.tv_promotePowertitle = finder.castView(view, R.id.promote_register_promotePowertitle, "field 'tv_promotePowertitle'");
		// This view is cast to the WebView type of web_promotePower. The activity later loads the
		// rights HTML into it.
		view = finder.findRequiredView(source, R.id.promote_register_web_promotePower, "field 'web_promotePower'");
		target.web_promotePower = finder.castView(view, R.id.promote_register_web_promotePower, "field 'web_promotePower'");
		view = finder.findRequiredView(source, R.id.promote_register_btn_usre, "field 'btn_usre'");
		target.btn_usre = finder.castView(view, R.id.promote_register_btn_usre, "field 'btn_usre'");
		view = finder.findRequiredView(source, R.id.promote_register_ll_agreement, "field 'll_agreement'");
		target.ll_agreement = finder.castView(view, R.id.promote_register_ll_agreement, "field 'll_agreement'");
		view = finder.findRequiredView(source, R.id.promote_register_ll_readagreement, "field 'll_readAgreement'");
		target.ll_readAgreement = finder.castView(view, R.id.promote_register_ll_readagreement, "field 'll_readAgreement'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_readagreement, "field 'tv_readAgreement'");
		target.tv_readAgreement = finder.castView(view, R.id.promote_register_tv_readagreement, "field 'tv_readAgreement'");
		view = finder.findRequiredView(source, R.id.promote_register_tv_checkAgreement, "field 'tv_checkAgreement'");
		target.tv_checkAgreement = finder.castView(view, R.id.promote_register_tv_checkAgreement, "field 'tv_checkAgreement'");
		// The shared loading widget id wid_loaddata fills the field load, which the activity uses
		// for its first-load progress and its error-and-retry state.
		view = finder.findRequiredView(source, R.id.wid_loaddata, "field 'load'");
		target.load = finder.castView(view, R.id.wid_loaddata, "field 'load'");
	}

	/**
	 * unbind must clear every field that bind sets, so the activity keeps no views once it is
	 * unbound. A field added to bind but not nulled here would keep its view referenced.
	 */
	@Override
	public void unbind(T target)
	{
		target.topmenu_btn_back = null;
		target.topmenu_rel_bg = null;
		target.topmenu_tv_title = null;
		target.ll_becomeTitle = null;
		target.ll_becomeContent = null;
		target.tv_becomeTitle = null;
		target.tv_missionfinish = null;
		target.tv_missionProgress = null;
		target.tv_missionTip = null;
		target.tv_missionTitle = null;
		target.listView_mission = null;
		target.tv_promotePowertitle = null;
		target.web_promotePower = null;
		target.btn_usre = null;
		target.ll_agreement = null;
		target.ll_readAgreement = null;
		target.tv_readAgreement = null;
		target.tv_checkAgreement = null;
		target.load = null;
	}
}
