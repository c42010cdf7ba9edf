/*
 * Copies view references from the inflated layout into the fields of a PromoteBindInviCodeAct, and
 * later clears them. bind looks up each of fifteen views by resource id and casts it to the
 * field's declared type. unbind sets the same fifteen fields back to null. ButterKnife.bind in the
 * activity's onCreate runs bind, so the fields can be used only after that call.
 */
package cn.cyrenia.vertify.activity.appPromote.promote;

import butterknife.ButterKnife;

import cn.cyrenia.ckj11222531.R;

/**
 * The bound T lets one binder serve the activity and any subclass of it. The target's fields are
 * package-private, so the binder must stay in the same package.
 */
public class PromoteBindInviCodeAct$$ViewBinder<T extends PromoteBindInviCodeAct> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.topmenu_btn_back = finder.castView(finder.findRequiredView(source, R.id.topmenu_btn_back,
                "field 'topmenu_btn_back'"), R.id.topmenu_btn_back, "field 'topmenu_btn_back'");
        target.topmenu_rel_bg = finder.castView(finder.findRequiredView(source, R.id.topmenu_rel_root,
                "field 'topmenu_rel_bg'"), R.id.topmenu_rel_root, "field 'topmenu_rel_bg'");
        target.topmenu_tv_title = finder.castView(finder.findRequiredView(source, R.id.topmenu_tv_title,
                "field 'topmenu_tv_title'"), R.id.topmenu_tv_title, "field 'topmenu_tv_title'");
        target.ll_bind = finder.castView(finder.findRequiredView(source, R.id.promote_bindinvite_ll_bind,
                "field 'll_bind'"), R.id.promote_bindinvite_ll_bind, "field 'll_bind'");
        target.et_code = finder.castView(finder.findRequiredView(source, R.id.promote_bindinvite_et_phone,
                "field 'et_code'"), R.id.promote_bindinvite_et_phone, "field 'et_code'");
        target.btn_sure = finder.castView(finder.findRequiredView(source, R.id.promote_bindinvite_btn_sure,
                "field 'btn_sure'"), R.id.promote_bindinvite_btn_sure, "field 'btn_sure'");
        target.ll_notBind = finder.castView(finder.findRequiredView(source, R.id.promote_bindinvite_ll_noinvite,
                "field 'll_notBind'"), R.id.promote_bindinvite_ll_noinvite, "field 'll_notBind'");
        target.tv_how2getInviCode = finder.castView(finder.findRequiredView(source, R.id.promote_bindinvite_tv_how2getInvi,
                "field 'tv_how2getInviCode'"), R.id.promote_bindinvite_tv_how2getInvi, "field 'tv_how2getInviCode'");
        target.ll_inviMemberInfo = finder.castView(finder.findRequiredView(source, R.id.sureinvite_ll_inviMemberInfo,
                "field 'll_inviMemberInfo'"), R.id.sureinvite_ll_inviMemberInfo, "field 'll_inviMemberInfo'");
        target.img_head = finder.castView(finder.findRequiredView(source, R.id.sureinvite_img_head,
                "field 'img_head'"), R.id.sureinvite_img_head, "field 'img_head'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.sureinvite_tv_inviteName,
                "field 'tv_name'"), R.id.sureinvite_tv_inviteName, "field 'tv_name'");
        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.sureinvite_tv_inviteCode,
                "field 'tv_code'"), R.id.sureinvite_tv_inviteCode, "field 'tv_code'");
        target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.sureinvite_tv_phone,
                "field 'tv_phone'"), R.id.sureinvite_tv_phone, "field 'tv_phone'");
        target.btn_commit = finder.castView(finder.findRequiredView(source, R.id.sureinvite_btn_sure,
                "field 'btn_commit'"), R.id.sureinvite_btn_sure, "field 'btn_commit'");
        target.btn_cancel = finder.castView(finder.findRequiredView(source, R.id.sureinvite_btn_cancel,
                "field 'btn_cancel'"), R.id.sureinvite_btn_cancel, "field 'btn_cancel'");
    }

    @Override
    public void unbind(T target) {
        target.topmenu_btn_back = null;
        target.topmenu_rel_bg = null;
        target.topmenu_tv_title = null;
        target.ll_bind = null;
        target.et_code = null;
        target.btn_sure = null;
        target.ll_notBind = null;
        target.tv_how2getInviCode = null;
        target.ll_inviMemberInfo = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_code = null;
        target.tv_phone = null;
        target.btn_commit = null;
        target.btn_cancel = null;
    }
}
