/*
 * Turns one JSON element of a page description into the matching view object for that page,
 * picking the view class by the integer subType passed in. getInstance first deserializes the
 * element with JsonParserUtil into a header value object, and for list-like types also parses the
 * same element into a typed ArrayList of child items. It then hands those objects, together with
 * the Context, the current page and a scroll container, to the chosen view's constructor. The
 * values 5001 and up mostly take their scroll container and host from the FreeAct argument rather
 * than the scroll parameter. Any subType without a case label yields null, so the returned
 * ISelfView must be null-checked.
 */
package cn.cyrenia.vertify.activity;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001ItemVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5006Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5007Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5008Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5060Vo;
import cn.cyrenia.mcd.vo.dyn.DynLevelVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.mcd.vo.dyn.STogetherItemVo;
import cn.cyrenia.mcd.vo.free.Self360Item2Vo;
import cn.cyrenia.mcd.vo.free.Self360ItemVo;
import cn.cyrenia.mcd.vo.free.Self720ItemVo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItemVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItemVo;
import cn.cyrenia.mcd.vo.free.SelfWebItemVo;
import cn.cyrenia.vertify.activity.buy.GroupBuyShowView;
import cn.cyrenia.vertify.activity.free.dyn.DynConnectHbView;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherPorductList5051;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductCard5054;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;
import cn.cyrenia.vertify.activity.free.dyn.DynInfoReleaseList;
import cn.cyrenia.vertify.activity.free.dyn.DynMapUrl5008;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgCard5011;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012New;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060New;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;
import cn.cyrenia.vertify.activity.free.dyn.DynProductNine5005;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007;
import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynTakeawayShopList;
import cn.cyrenia.vertify.activity.free.dyn.SMsgBase;
import cn.cyrenia.vertify.activity.free.dyn.SProductBase;
import cn.cyrenia.vertify.activity.free.dyn.STogetherBase;
import cn.cyrenia.vertify.activity.free.self.Self360View;
import cn.cyrenia.vertify.activity.free.self.Self720View;
import cn.cyrenia.vertify.activity.free.self.SelfAnimaView;
import cn.cyrenia.vertify.activity.free.self.SelfButtonView;
import cn.cyrenia.vertify.activity.free.self.SelfCityChangeView;
import cn.cyrenia.vertify.activity.free.self.SelfContainerView;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;
import cn.cyrenia.vertify.activity.free.self.SelfMp3View;
import cn.cyrenia.vertify.activity.free.self.SelfMp4View;
import cn.cyrenia.vertify.activity.free.self.SelfMultLineTextView;
import cn.cyrenia.vertify.activity.free.self.SelfRichTextView;
import cn.cyrenia.vertify.activity.free.self.SelfRichTextViewFree;
import cn.cyrenia.vertify.activity.free.self.SelfSignLineTextView;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;
import cn.cyrenia.vertify.activity.free.self.SelfViewFlipper;
import cn.cyrenia.vertify.activity.free.self.SelfWebView;
import cn.cyrenia.vertify.activity.free.self.SelfXmppServiceView;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView4011;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView4012;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView4013;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4001;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4002;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4003;
import cn.cyrenia.vertify.activity.free.typelist.SelfMutiListView;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4006;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;
import cn.cyrenia.vertify.activity.threeLevelType.AllLevelTypeWidget;
import cn.cyrenia.vertify.activity.threeLevelType.ThreeLevelDetailWidget;
import cn.cyrenia.vertify.activity.threeLevelType.ThreeLevelTypeWidget;
import cn.cyrenia.vertify.activity.threeLevelType.TwoLevelTypeWidget;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 自定义页面View的工厂
 *
 */
public class FreeViewFactory {

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * getInstance method.
     */
    private FreeViewFactory() {
    }

    /**
     * 根据类型创建对应的自定义View对象
     */
    public static ISelfView getInstance(final int subType, final FreeAct freeAct, final Context context, final ScrollView scroll,
                                        JsonElement element, FreePageVo currPageVo, String timeString, int customHeadHeight, int category) {
        // When HQCHApplication.DEBUG is true, each requested subType is printed to standard
        // output, which lets you trace the order in which a page's items are built.
        if (HQCHApplication.DEBUG) {
            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>FreeViewFactory 下一页类型:" + subType);
        }
        // Every handled case assigns item before its break, so item stays null only when the
        // switch reaches default.
        ISelfView item = null;
        // Each case follows the same pattern: deserialize the element into the value object its
        // view expects, then pass it to that view's constructor. The case order has no effect on
        // matching, which is why 22 can sit among the 5000-range labels.
        switch (subType) {
            case 1://按钮
                // The simple single-widget types (1–6, 14, 17–19, 22, 5034–5036, 5058, 5061, 5067)
                // all read the element as a SelfDefineItemVo. Only the view constructor differs
                // between them, and so does whether currPageVo or scroll is passed along.
                SelfDefineItemVo selfButtonItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfButtonView(context, selfButtonItemVo, currPageVo);
                break;
            case 2://图片
                SelfDefineItemVo selfImageItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfImageView(context, selfImageItemVo, currPageVo);
                break;
            case 3://单行文本
                SelfDefineItemVo selfSignLineTextItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                // The single-line text view gets neither the page object nor the scroll container.
                // The multi-line text view in case 4 does get the scroll container.
                item = new SelfSignLineTextView(context, selfSignLineTextItemVo);
                break;
            case 4://多行文本
                SelfDefineItemVo selfTextItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfMultLineTextView(context, selfTextItemVo, scroll);
                break;
            case 5://视频MP4
                SelfDefineItemVo selfMp4ItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfMp4View(context, selfMp4ItemVo);
                break;
            case 6://声音MP3
                SelfDefineItemVo selfMp3ItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfMp3View(context, selfMp3ItemVo);
                break;
            case 7://自定义列表
                // The anonymous TypeToken subclass keeps the generic type
                // ArrayList<SelfListViewItem2Vo> at runtime. Gson needs that to build elements of
                // the right class, because a plain ArrayList.class would lose the element type to
                // erasure.
                Type selflistTypeItem2Vo = new TypeToken<ArrayList<SelfListViewItem2Vo>>() {
                }.getType();
                SelfListViewItemVo selfListViewItemVo = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(element, SelfListViewItemVo.class);
                // The child list is parsed from the same element as the header object above, so
                // one JSON element carries both the list settings and its rows. How
                // parseJsonElement2List finds the rows inside the element is decided in
                // JsonParserUtil, not here.
                ArrayList<SelfListViewItem2Vo> selfListViewItem2VoList = JsonParserUtil.parseJsonElement2List(element, selflistTypeItem2Vo);
                // Case 7 and case 4001 build the same SelfListView4001 from identical inputs, so
                // either subType value renders the same list view.
                item = new SelfListView4001(context, currPageVo, selfListViewItemVo, selfListViewItem2VoList, scroll);
                break;
            case 8://收缩列表
                Type selflistTypeMutiItem2Vo = new TypeToken<ArrayList<SelfMutiListViewItem2Vo>>() {
                }.getType();
                SelfMutiListViewItemVo selfMutiListViewItemVo = (SelfMutiListViewItemVo) JsonParserUtil.JsonElement2Obj(element, SelfMutiListViewItemVo.class);
                ArrayList<SelfMutiListViewItem2Vo> listMuti = JsonParserUtil.parseJsonElement2List(element, selflistTypeMutiItem2Vo);
                item = new SelfMutiListView(context, currPageVo, selfMutiListViewItemVo, listMuti, scroll);
                break;
            case 9://自定义格子
                SelfGridItemVo selfGridItemVo = (SelfGridItemVo) JsonParserUtil.JsonElement2Obj(element, SelfGridItemVo.class);
                // The TypeToken is created inline here and in the other list-backed cases. The
                // effect is the same as in case 7: it supplies the full generic list type to the
                // parser.
                ArrayList<SelfGridItem2Vo> selfGridItem2VoList = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<SelfGridItem2Vo>>() {
                }.getType());
                item = new SelfGridView(context, currPageVo, selfGridItemVo, selfGridItem2VoList, scroll);
                break;
            case 10://自定义相册
                SelfGalleryItemVo selfGalleryItemVo = (SelfGalleryItemVo) JsonParserUtil.JsonElement2Obj(element, SelfGalleryItemVo.class);
                ArrayList<SelfGalleryItem2Vo> selfGalleryItem2VoList = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<SelfGalleryItem2Vo>>() {
                }.getType());
                // Unlike the grid and list views, the gallery views get no scroll container. The
                // same holds for the numbered gallery variants 4011–4013.
                item = new SelfGalleryView(context, currPageVo, selfGalleryItemVo, selfGalleryItem2VoList);
                break;
            case 11://自定义动画
                SelfAnimaItemVo selfAnimaItemVo = (SelfAnimaItemVo) JsonParserUtil.JsonElement2Obj(element, SelfAnimaItemVo.class);
                ArrayList<SelfAnimaItem2Vo> selfAnimaItem2VoList = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<SelfAnimaItem2Vo>>() {
                }.getType());
                item = new SelfAnimaView(context, currPageVo, selfAnimaItemVo, selfAnimaItem2VoList);
                break;
            case 12://自定义360°全景
                Self360ItemVo vo360ItemVo = (Self360ItemVo) JsonParserUtil.JsonElement2Obj(element, Self360ItemVo.class);
                ArrayList<Self360Item2Vo> item2VoArrayList = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<Self360Item2Vo>>() {
                }.getType());
                // The 360° view is the only view in this switch that receives a header object, a
                // child list and the scroll container without the page object.
                item = new Self360View(context, vo360ItemVo, item2VoArrayList, scroll);
                break;
            case 13://自定义720°全景
                Self720ItemVo vo720ItemVo = (Self720ItemVo) JsonParserUtil.JsonElement2Obj(element, Self720ItemVo.class);
                // The 720° case parses only a header object and no child list, unlike the 360°
                // case above.
                item = new Self720View(context, vo720ItemVo, scroll);
                break;
            case 14://自定义富文本
                SelfDefineItemVo selfRichTextItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfRichTextView(context, selfRichTextItemVo, scroll);
                break;
            case 15://自定义webUrl
                SelfWebItemVo vo = (SelfWebItemVo) JsonParserUtil.JsonElement2Obj(element, SelfWebItemVo.class);
                // Case 15 is the only one that reads the element as a SelfWebItemVo.
                item = new SelfWebView(context, vo, scroll);
                break;
            case 17://自定义切换城市
                SelfDefineItemVo selfCityChangeVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfCityChangeView(context, selfCityChangeVo, currPageVo);
                break;
            case 18://自定义客服
                SelfDefineItemVo selfXmppServiceVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfXmppServiceView(context, selfXmppServiceVo, currPageVo);
                break;
            case 19://自定义容器
                SelfDefineItemVo selfDefineItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfContainerView(context, selfDefineItemVo, currPageVo);
                break;
            case 4001://自定义列表
                Type selfListTypeItem2Vo = new TypeToken<ArrayList<SelfListViewItem2Vo>>() {
                }.getType();
                // Cases 4001, 4002 and 4003 parse the same two shapes: a SelfListViewItemVo header
                // plus a SelfListViewItem2Vo list. They differ only in which list view class
                // receives them.
                SelfListViewItemVo selfListViewVo = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(element, SelfListViewItemVo.class);
                ArrayList<SelfListViewItem2Vo> selfListViewItem2VoList4001 = JsonParserUtil.parseJsonElement2List(element, selfListTypeItem2Vo);
                item = new SelfListView4001(context, currPageVo, selfListViewVo, selfListViewItem2VoList4001, scroll);
                break;
            case 4002://自定义列表
                Type selfListTypeItem2Vo2 = new TypeToken<ArrayList<SelfListViewItem2Vo>>() {
                }.getType();
                SelfListViewItemVo selfListViewVo2 = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(element, SelfListViewItemVo.class);
                ArrayList<SelfListViewItem2Vo> selfListViewItem2VoList4002 = JsonParserUtil.parseJsonElement2List(element, selfListTypeItem2Vo2);
                item = new SelfListView4002(context, currPageVo, selfListViewVo2, selfListViewItem2VoList4002, scroll);
                break;
            case 4003://自定义列表
                Type selfListTypeItem2Vo3 = new TypeToken<ArrayList<SelfListViewItem2Vo>>() {
                }.getType();
                SelfListViewItemVo selfListViewVo3 = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(element, SelfListViewItemVo.class);
                ArrayList<SelfListViewItem2Vo> selfListViewItem2VoList4003 = JsonParserUtil.parseJsonElement2List(element, selfListTypeItem2Vo3);
                item = new SelfListView4003(context, currPageVo, selfListViewVo3, selfListViewItem2VoList4003, scroll);
                break;
            case 4006://自定义格子
            case 4007://自定义格子
            case 4008://自定义格子
                // The three grid labels share one parse step. Then the inner if/else chain picks
                // the view class by subType. Every label that can reach this block has a matching
                // branch, so item is always set here.
                SelfGridItemVo selfGridItemVo6 = (SelfGridItemVo) JsonParserUtil.JsonElement2Obj(element, SelfGridItemVo.class);
                ArrayList<SelfGridItem2Vo> selfGridItem2VoList6 = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<SelfGridItem2Vo>>() {
                }.getType());
                if (subType == 4006) {
                    item = new SelfGridView4006(context, currPageVo, selfGridItemVo6, selfGridItem2VoList6, scroll);
                } else if (subType == 4007) {
                    item = new SelfGridView4007(context, currPageVo, selfGridItemVo6, selfGridItem2VoList6, scroll);
                } else if (subType == 4008) {
                    item = new SelfGridView4008(context, currPageVo, selfGridItemVo6, selfGridItem2VoList6, scroll);
                }
                break;
            case 4011:
            case 4012:
            case 4013:
                // The gallery labels 4011–4013 are grouped the same way as the grids. They share
                // one parse of a SelfGalleryItemVo header and a SelfGalleryItem2Vo list, then
                // branch on subType to pick the view class.
                SelfGalleryItemVo selfGalleryItemVo6 = (SelfGalleryItemVo) JsonParserUtil.JsonElement2Obj(element, SelfGalleryItemVo.class);
                ArrayList<SelfGalleryItem2Vo> selfGalleryItem2VoList6 = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<SelfGalleryItem2Vo>>() {
                }.getType());
                if (subType == 4011) {
                    item = new SelfGalleryView4011(context, currPageVo, selfGalleryItemVo6, selfGalleryItem2VoList6);
                } else if (subType == 4012) {
                    item = new SelfGalleryView4012(context, currPageVo, selfGalleryItemVo6, selfGalleryItem2VoList6);
                } else if (subType == 4013) {
                    item = new SelfGalleryView4013(context, currPageVo, selfGalleryItemVo6, selfGalleryItem2VoList6);
                }
                break;
            case 5001: //动态页面留言提交  占位view
                // From here on, most cases read freeAct.scroll instead of the scroll parameter,
                // and several also pass freeAct itself. For those labels freeAct must not be null,
                // or the field access throws a NullPointerException before any view is built.
                Dyn5001Vo dyn5001VoItem = (Dyn5001Vo) JsonParserUtil.JsonElement2Obj(element, Dyn5001Vo.class);
                ArrayList<Dyn5001ItemVo> items5001 = JsonParserUtil.parseJsonElement2List(element, new TypeToken<ArrayList<Dyn5001ItemVo>>() {
                }.getType());
                // Case 5001 is the only message case that parses a Dyn5001ItemVo list besides its
                // header. It also hands the FreeAct host to the view as the last argument.
                item = new DynMsgSubmit5001(context, currPageVo, dyn5001VoItem, items5001, freeAct.scroll, freeAct);
                break;
            case 5002://动态页面留言list 图片转折流 占位view
                DynMsgListVo dynMsgListVo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                // The message-list cases 5002, 5010, 5011 and 5012 all parse a DynMsgListVo and
                // pass the same four arguments. Only the view class differs between them.
                item = new DynMsgList5002(context, currPageVo, dynMsgListVo, freeAct.scroll);
                break;
            case 5003: //动态页面rss展示  占位view
                DynRss5003Vo dynRss5003VoItemVo = (DynRss5003Vo) JsonParserUtil.JsonElement2Obj(element, DynRss5003Vo.class);
                item = new DynRss5003(context, currPageVo, dynRss5003VoItemVo, freeAct.scroll);
                break;
            case 5004: //动态页面- 产品展示 列表 占位view
                DynProductVo dynProductVo5004 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                // The product cases 5004, 5005, 5013 and 5014 all parse a DynProductVo and put
                // freeAct as the first constructor argument, ahead of the Context.
                item = new DynPorductList5004(freeAct, context, currPageVo, dynProductVo5004, freeAct.scroll);
                break;
            case 5005: //动态页面 产品展示 九宫格 占位view
                DynProductVo dynProductVo5005 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new DynProductNine5005(freeAct, context, currPageVo, dynProductVo5005, freeAct.scroll);
                break;
            case 5006://动态页面 个人信息中心 占位view
                Dyn5006Vo dyn5006VoItem = (Dyn5006Vo) JsonParserUtil.JsonElement2Obj(element, Dyn5006Vo.class);
                // The person-center view for 5006 receives no page object. It gets the scroll
                // container and the FreeAct host instead.
                item = new DynPersonCenter5006(context, dyn5006VoItem, freeAct.scroll, freeAct);
                break;
            case 5007://动态页面 搜索框
                Dyn5007Vo dyn5007Vo = (Dyn5007Vo) JsonParserUtil.JsonElement2Obj(element, Dyn5007Vo.class);
                // The search box for 5007 is built from its value object and Context alone,
                // without any scroll container or host.
                item = new DynSearch5007(context, dyn5007Vo);
                break;
            case 5008://动态页面 地图跳转网页 占位view
                Dyn5008Vo dyn5008VoItem = (Dyn5008Vo) JsonParserUtil.JsonElement2Obj(element, Dyn5008Vo.class);
                item = new DynMapUrl5008(context, dyn5008VoItem, freeAct.scroll);
                break;
            case 5010://动态页面 留言list 相册展示占位view
                DynMsgListVo dynMsgListVo2 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                item = new DynMsgGalleryText5010(context, currPageVo, dynMsgListVo2, freeAct.scroll);
                break;
            case 5011://动态页面 留言list 卡片风格
                DynMsgListVo dynMsgListVo3 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                item = new DynMsgCard5011(context, currPageVo, dynMsgListVo3, freeAct.scroll);
                break;
            case 5012://动态页面 留言list 瀑布流
                DynMsgListVo dynMsgListVo4 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                item = new DynMsgWater5012New(context, currPageVo, dynMsgListVo4, freeAct.scroll);
                break;
            case 5013: //动态页面- 产品展示 相册，文字显示
                DynProductVo dynProductVo5013 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new DynProductGalleryText5013(freeAct, context, currPageVo, dynProductVo5013, freeAct.scroll);
                break;
            case 5014: //动态页面- 产品展示 卡片效果
                DynProductVo dynProductVo5014 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new DynProductCard5014(freeAct, context, currPageVo, dynProductVo5014, freeAct.scroll);
                break;
            //--------留言模板
            // 5021 留言表单 + 留言列表
            // 5022 留言列表
            // 5023 留言表单

            case 5021://留言表单+留言列表模板
                DynMsgListVo dynMsgListVo6 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                // Labels 5021, 5022 and 5023 build an SMsgBase with identical arguments, and the
                // subType itself is not passed on. Any difference among form-plus-list, list-only
                // and form-only must therefore come from the parsed DynMsgListVo. timeString is
                // used only by these three cases.
                item = new SMsgBase(context, currPageVo, dynMsgListVo6, freeAct.scroll, timeString);
                break;
            case 5022://留言列表模板
                DynMsgListVo dynMsgListVo7 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                item = new SMsgBase(context, currPageVo, dynMsgListVo7, freeAct.scroll, timeString);
                break;
            case 5023://留言表单模板
                DynMsgListVo dynMsgListVo8 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(element, DynMsgListVo.class);
                item = new SMsgBase(context, currPageVo, dynMsgListVo8, freeAct.scroll, timeString);
                break;
            //--------商品模板
            // 5031   商品列表  list
            // 5032   商品列表  宫格
            // 5033   商品列表  组合头部+宫格商品
            case 5031://商品列表 list
                DynProductVo dynProductVo7 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                // Labels 5031, 5032 and 5033 likewise build the same SProductBase. It gets
                // freeAct.topHeight as well as the scroll container and host, and the subType is
                // not passed. The layout choice rests on the parsed DynProductVo.
                item = new SProductBase(context, currPageVo, dynProductVo7, freeAct.scroll, freeAct.topHeight, freeAct);
                break;
            case 5032://商品列表  宫格
                DynProductVo dynProductVo8 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new SProductBase(context, currPageVo, dynProductVo8, freeAct.scroll, freeAct.topHeight, freeAct);
                break;
            case 5033://商品列表  组合头部+宫格商品
                DynProductVo dynProductVo9 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new SProductBase(context, currPageVo, dynProductVo9, freeAct.scroll, freeAct.topHeight, freeAct);
                break;
            case 5034://自定义banner
                SelfDefineItemVo selfDefineVo6 = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfViewBanner(context, selfDefineVo6);
                break;
            case 5035://自定义滚动播报
                SelfDefineItemVo selfDefineVo7 = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                item = new SelfViewFlipper(context, selfDefineVo7);
                break;
            case 5036://获取店铺详情的自定义按钮跳转
                SelfDefineItemVo selfShopDetailVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                // The parsed object is dereferenced right away for getGroupId, so the element must
                // parse to a non-null SelfDefineItemVo. The two trailing false flags are fixed for
                // every shop-detail view built from here.
                item = new DynShopDetail(freeAct, context, selfShopDetailVo.getGroupId(), freeAct.scroll, false, false);
                break;
            case 5041://拼团模板
            case 5042://拼团模板
            case 5043://拼团模板
                // The three group-buy labels fall through to one construction. The view gets only
                // the parsed STogetherItemVo, so the subType value does not reach it.
                STogetherItemVo sTogetherItemVo = (STogetherItemVo) JsonParserUtil.JsonElement2Obj(element, STogetherItemVo.class);
                item = new STogetherBase(context, currPageVo, sTogetherItemVo, freeAct.scroll);
                break;
            case 5051:
                DynProductVo dynProductVo5051 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new DynGatherPorductList5051(freeAct, context, currPageVo, dynProductVo5051, freeAct.scroll);
                break;
            case 5052:
                DynProductVo dynProductVo5052 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                // Cases 5052 and 5053 do not pass currPageVo, unlike 5051 and 5054. Case 5053 adds
                // a trailing true argument that none of the other gather-product cases pass.
                item = new DynGatherProductGalleryText5052(freeAct, context, dynProductVo5052, freeAct.scroll);
                break;
            case 5053:
                DynProductVo dynProductVo5053 = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new DynGatherProductNine5053(freeAct, context, dynProductVo5053, freeAct.scroll, true);
                break;
            case 5054://动态页面- 产品展示 卡片效果
                DynProductVo dynProductVoGet = (DynProductVo) JsonParserUtil.JsonElement2Obj(element, DynProductVo.class);
                item = new DynGatherProductCard5054(freeAct, context, currPageVo, dynProductVoGet, freeAct.scroll);
                break;
            case 5057: //红包
                // Case 5057 ignores the JSON element entirely. It builds the view from the Context
                // and host plus an empty string.
                item = new DynConnectHbView(context, freeAct, "");
                break;
            case 5058: //拼团展示
                SelfDefineItemVo selfGroupBuy = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                // The group-buy display takes only the Context and the parsed SelfDefineItemVo.
                item = new GroupBuyShowView(context, selfGroupBuy);
                break;
            case 5060://个人中心5060
                Dyn5060Vo dyn5060Vo = (Dyn5060Vo) JsonParserUtil.JsonElement2Obj(element, Dyn5060Vo.class);
                //模式大于2为新个人中心样式，不大于2的均使用以前个人中心样式
                if(FunctionPublic.str2int(dyn5060Vo.getLayoutType()) > 2){
                    item = new DynPersonCenter5060New(context, dyn5060Vo, freeAct.scroll, freeAct);
                }else{
                    item = new DynPersonCenter5060(context, dyn5060Vo, freeAct.scroll, freeAct);
                }
                break;
            case 5061://外卖入驻列表5061
                SelfDefineItemVo selfDefine5061Vo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                // The takeaway shop list receives four fields read from the parsed
                // SelfDefineItemVo instead of the object itself, and gets no scroll container. The
                // element must therefore parse to a non-null object, or the first getter call
                // throws.
                item = new DynTakeawayShopList(freeAct, context, currPageVo, selfDefine5061Vo.getTakeAwayLabelSourceId(), selfDefine5061Vo.getTakeAwaySubLabelSourceId(), selfDefine5061Vo.getShowContentType(), selfDefine5061Vo.getProductShowType());
                break;
            case 5062://1,2级分类
                DynLevelVo dynLevelVo5062 = (DynLevelVo) JsonParserUtil.JsonElement2Obj(element, DynLevelVo.class);
                // The category cases 5062–5065 all parse a DynLevelVo. Only 5062 passes freeAct
                // once; 5063, 5064 and 5065 pass freeAct twice, as the first two constructor
                // arguments.
                item = new AllLevelTypeWidget(freeAct, context, currPageVo, dynLevelVo5062, freeAct.scroll);
                break;
            case 5063://二级大类
                DynLevelVo dynLevelVo5063 = (DynLevelVo) JsonParserUtil.JsonElement2Obj(element, DynLevelVo.class);
                item = new TwoLevelTypeWidget(freeAct, freeAct, context, currPageVo, dynLevelVo5063, freeAct.scroll);
                break;
            case 5064://分类展示
                DynLevelVo dynLevelVo5064 = (DynLevelVo) JsonParserUtil.JsonElement2Obj(element, DynLevelVo.class);
                item = new ThreeLevelTypeWidget(freeAct, freeAct, context, currPageVo, dynLevelVo5064, freeAct.scroll);
                break;
            case 5065:  //所属店铺的产品列表
                DynLevelVo dynLevelVo5065 = (DynLevelVo) JsonParserUtil.JsonElement2Obj(element, DynLevelVo.class);
                item = new ThreeLevelDetailWidget(freeAct, freeAct, context, currPageVo, dynLevelVo5065, freeAct.scroll);
                break;
            case 22://自定义富文本的自由布局
                SelfDefineItemVo selfRichTextFreeItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                // Case 22 mirrors case 14, with the same SelfDefineItemVo and scroll argument, but
                // builds SelfRichTextViewFree instead of SelfRichTextView.
                item = new SelfRichTextViewFree(context, selfRichTextFreeItemVo, scroll);
                break;
            case 5067://资讯发布列表
                SelfDefineItemVo selfInfoReleaseListVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(element, SelfDefineItemVo.class);
                // This is the only case that uses customHeadHeight and category. Like 5036 and
                // 5061, it reads a single field from the parsed object, so the element must not
                // parse to null.
                item = new DynInfoReleaseList(freeAct, context, currPageVo, selfInfoReleaseListVo.getRecommendSourceId(), customHeadHeight, category);
                break;
            default:
                // Any value without a label falls through to here, for example 16, 20, 21 or 5009,
                // and the method returns null instead of throwing.
                item = null;
        }
        // The result is either the single view built by the matched case or null for an unmatched
        // subType. Nothing is cached, so each call constructs a new view.
        return item;
    }

}
