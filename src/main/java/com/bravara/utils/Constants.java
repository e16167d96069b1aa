/*
 * Collects the URL strings the app uses to reach its remote services, plus two Intent extra keys.
 * Most endpoints are BASE_ADDRESS followed by a path, so the JVM system property bravara.server,
 * read once when this class is first loaded, redirects all of them together. url_szyx, BASE_water
 * and url_basic name other hosts and ignore that property. Joining is plain string concatenation
 * with no slash handling. Several values end in "/" or "id=" so that callers append an id, while
 * APP_MODULES_MORE and APP_MODULES_TWO differ only in a trailing 1 or 0.
 */
package com.bravara.utils;

public class Constants {
	// the canteen service; the system property bravara.server points it at another host
	public static final String NanJingyuming = System.getProperty("bravara.server", "https://hqfw.school-a.example/");
	/**
	 * Because its initializer reads a system property, it is not a compile-time constant, so other
	 * classes read it at run time instead of copying it in; setting the property after this class
	 * has loaded changes nothing.
	 */
	public static final String BASE_ADDRESS = NanJingyuming;
	/**
	 * A separate host with a path prefix of its own; no constant in this class is built on it.
	 */
	public static final String url_szyx =
			"http://welcome.school-b.example/welcomewcf/";
	/**
	 * Another separate host, reached on port 88 with no trailing slash; nothing here is built on
	 * it.
	 */
	public static final String BASE_water =
			"http://service.school-c.example:88";
	/**
	 * A bare host with no path or trailing slash, likewise not used by any constant in this class.
	 */
	public static final String url_basic = "http://203.0.113.25";

	// 头像图片地址
	public static final String PERSON_PHOTO = BASE_ADDRESS + "/pc/UserAvatar";

	// 开机欢迎界面图片
	public static final String WELCOME = BASE_ADDRESS + "/dshwcf/DshApp/GetWapPic";
	// 应用参数

	public static final String APP_ARGS = BASE_ADDRESS + "/dshwcf/DshApp/GetAppSys";
	// 用户登陆

	public static final String APP_LOGIN = BASE_ADDRESS + "/pc/loginwcf/login";

	// 全部应用
	public static final String APP_MODULES_MORE = BASE_ADDRESS + "/dshwcf/DshApp/GetAppNav/1";

	// 常用应用推荐
	public static final String APP_MODULES_TWO = BASE_ADDRESS + "/dshwcf/DshApp/GetAppNav/0";

	// 动态内容主程序所需图片
	public static final String DT_MAIN_PICS = BASE_ADDRESS + "/dshwcf/DshApp/GetAppPic";

	// 动态主程序列表信息
	public static final String APP_MODULES_dongtai = BASE_ADDRESS + "/dshwcf/DshApp/GetAppSubject";

	// 服务指南列表
	public static final String FWZN_MAIN_LIST = BASE_ADDRESS + "/dshwcf/DshApp/GetSiteServiceList";

	// 主页列表
	public static final String ESSC_MAIN_LIST = BASE_ADDRESS + "/dshwcf/DshApp/GetLostgetList";

	// 详情
	public static final String ESSC_ITEM_INFO = BASE_ADDRESS + "/dshwcf/DshApp/GetLostgetInfo";

	// 信息参数 - 消息提醒
	public static final String WODE_MSG_LIST = BASE_ADDRESS + "/dshwcf/DshApp/GetMyMsgList";
	/**
	 * Detail counterpart of WODE_MSG_LIST on the same DshApp service.
	 */
	public static final String WODE_MSG_INFO = BASE_ADDRESS + "/dshwcf/DshApp/GetMyMsgInfo";

	// 信息参数 - 新闻通知
	public static final String XWTZ_MAIN_LIST = BASE_ADDRESS + "/dshwcf/DshApp/GetNewsList";
	/**
	 * Pictures for the news section, alongside the news list and detail endpoints.
	 */
	public static final String XWTZ_MAIN_PICS = BASE_ADDRESS + "/dshwcf/DshApp/getnewspic";
	public static final String XWTZ_ITEM_INFO = BASE_ADDRESS + "/dshwcf/DshApp/GetNewsInfo";


	// 信息参数 - 丢失找领
	public static final String SWZL_TYPE = BASE_ADDRESS + "/dshwcf/DshApp/GetLostgetType";
	/**
	 * Deletes a lost-and-found entry and sits with SWZL_TYPE under the same DshApp path.
	 */
	public static final String SWZL_DELETE = BASE_ADDRESS + "/dshwcf/DshApp/Dellostget";

	// 信息参数 - 二手闲置
	public static final String ESSC_MARKET_TYPE = BASE_ADDRESS + "/dshwcf/DshApp/GetMarketType";
	/**
	 * Deletes a second-hand market entry and is paired with ESSC_MARKET_TYPE.
	 */
	public static final String ESSC_DELETE = BASE_ADDRESS + "/dshwcf/DshApp/Delmarket";

	// 报修维护
	//报修维护参数信息地址
	public static final String WXFW_ARGS=BASE_ADDRESS + "/rspwcf/RspService/getRepairSetSys";

	//待受理数量
	public static final String WXFW_NOT_ACCEPT_NUM = BASE_ADDRESS + "/rspwcf/RspService/getslcount/sl";

	//未完成数量
	public static final String WXFW_NOT_WANCHENG_NUM = BASE_ADDRESS + "/rspwcf/RspService/wgwccount";

	//待受理数量明细
	public static final String WXFW_NOT_ACCEPT_NUM1 = BASE_ADDRESS + "/rspwcf/RspService/getslcountmx/";

	//未完工数量
	public static final String WXFW_NOT_WANGONG_NUM = BASE_ADDRESS + "/rspwcf/RspService/wxwgcount";

	//完工权限
	public static final String WXFW_WGQX = BASE_ADDRESS + "/rspwcf/RspService/getRepair_WgRights";

	//受理
	public static final String WXFW_ITEM_SL = BASE_ADDRESS + "/rspwcf/RspService/sl";

	//受理权限
	public static final String WXFW_SL_RIGHTS = BASE_ADDRESS + "/rspwcf/RspService/getRepair_SlRights";

	//驳回原因列表
	public static final String WXFW_ACCEPT_BH_REASONS = BASE_ADDRESS + "/rspwcf/RspService/getRepair_RejectList";

	// 服务监督
	// 服务监督参数
	public static final String FWJD_SSP_ARGS = BASE_ADDRESS + "/sspwcf/SspService/getSetSys";

	/**
	 * Count of service-supervision items not yet accepted, served by sspwcf rather than the rspwcf
	 * repair service above.
	 */
	public static final String FWJD_NOT_ACCEPT_NUM =
			BASE_ADDRESS + "/sspwcf/SspService/getNotAcceptCount";

	// 服务类型
	public static final String FWJD_FWLX = "";

	// 服务内容(项目内容)
	public static final String FWJD_FWXM = BASE_ADDRESS + "/sspwcf/SspService/projectlist/0";

	// 主页列表
	public static final String FWJD_MAIN_LIST = BASE_ADDRESS + "/sspwcf/SspService/GetSSPList";

	// 获取服务监督详情相关信息
	public static final String FWJD_ITEM_INFO = BASE_ADDRESS + "/sspwcf/SspService/getBaseModel";

	// 服务监督敏感词获取
	public static final String FWJD_TERRIBLE_WORDS = BASE_ADDRESS + "/sspwcf/SspService/getSSPKeyword";
	// 点赞
	public static final String FWJD_PRAISE = BASE_ADDRESS + "/sspwcf/SspService/topriase";

	// 获取图片列表
	public static final String FWJD_ITEM_PICS = BASE_ADDRESS + "/sspwcf/SspService/getPhotoList";
	// 受理
	public static final String FWJD_ITEM_SL = BASE_ADDRESS + "/sspwcf/SspService/sl";

	// 服务监督回复列表
	public static final String FWJD_REPLY_LIST = BASE_ADDRESS + "/sspwcf/SspService/getReplayList";
	// 编辑内容
	public static final String FWJD_GT_EDIT = BASE_ADDRESS + "/sspwcf/SspService/editContent";
	// 取消点赞
	public static final String FWJD_UNPRAISE = BASE_ADDRESS + "/sspwcf/SspService/repriase";
	// 回复
	public static final String FWJD_REPLY = BASE_ADDRESS + "/sspwcf/SspService/savebaseinfpost";

	// 转单权限
	public static final String FWJD_ITEM_ZHUANDAN = BASE_ADDRESS + "/sspwcf/SspService/getRights";

	// 是否官方回复
	public static final String FWJD_REPLY_ISOFFICIAL = BASE_ADDRESS + "/sspwcf/SspService/isGfhf";

	// 餐饮服务
	public static final String DC_ADDRESS_SAVE =
			BASE_ADDRESS + "/cyfw/cyfwWcf/SaveAddress";

	/**
	 * Address list on the canteen service, grouped with the save, delete and set-default address
	 * endpoints.
	 */
	public static final String DC_ADDRESS_LIST =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetAddressList";

	/**
	 * Deletes an address on the same canteen service path.
	 */
	public static final String DC_ADDRESS_DELETE =
			BASE_ADDRESS + "/cyfw/cyfwWcf/DelAddress";

	/**
	 * Calls SetAddress, which the constant name ties to choosing a default address.
	 */
	public static final String DC_ADDRESS_DEFAULT =
			BASE_ADDRESS + "/cyfw/cyfwWcf/SetAddress";

	// 获取图片
	public final static String DC_CANTING_PIC_PREFIX =
			BASE_ADDRESS + "/cyfw/LinkImg.ashx?id=";

	// 获取餐厅数据
	public final static String DC_CANTING_LIST =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetCtxxList";

	// 获取时间数据
	public final static String DC_SC_TIME_LIST =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetCanTingTime";

	// 获取菜品类别数据
	public final static String DC_CANTING_CPLB_LIST =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetCplbList";

	// 获取菜品数据
	public final static String DC_CANTING_CPXX_LIST =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetCpxxList";

	// 保存订单信息
	public final static String DC_ORDER_SAVE =
			BASE_ADDRESS + "/cyfw/cyfwWcf/SaveBookInfo";

	// 评价项目
	public final static String DC_ASSESS_ITEM =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetPjxm";

	// 订单评价详情
	public final static String DC_ASSESS_DETAIL =
			BASE_ADDRESS + "/cyfw/cyfwWcf/GetPjInfo/";

	// 上传评价图片
	public final static String DC_ASSESS_UPLOAD_IMG =
			BASE_ADDRESS + "/cyfw/cyfwWcf/UploadPjImg";

	// 保存订单评价
	public final static String DC_ASSESS_SAVE =
			BASE_ADDRESS + "/cyfw/cyfwWcf/SavePj";

	// 物管回复评价
	public final static String DC_ASSESS_REPLY =
			BASE_ADDRESS + "/cyfw/cyfwWcf/SavePjReply";

	// Intent常量
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	/**
	 * Intent extra key paired with EXTRA_IMAGE_URLS; both strings are only keys, and the values
	 * passed under them are set by the sending code.
	 */
	public static final String EXTRA_IMAGE_INDEX = "image_index";

}
