/*
 * Builds xUtils requests to the endpoints in Constants and hands each reply, unparsed and
 * asynchronously, to the caller's callback, for example a BaseActivity.ResultHandler. A single
 * instance is created lazily and shared; it keeps no state between calls.
 */
package com.bravara.main.pingtai.dsfw.net;

import com.bravara.main.dating.dc.bean.AssessData;
import com.bravara.utils.Constants;
import com.google.gson.Gson;

import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.List;

/** The requests to the canteen service; each reply body goes to the handler it is given. */
public class BusCenter {

	private static BusCenter instance;

	public static synchronized BusCenter getInstance() {
		if (instance == null)
			instance = new BusCenter();
		return instance;
	}

	public void loadAssessItem(CommonCallback<String> handler) {
		x.http().get(new RequestParams(Constants.DC_ASSESS_ITEM), handler);
	}

	public void loadAssessDetail(String orderNo, CommonCallback<String> handler) {
		// The order number is appended to the path as it is, without encoding.
		x.http().get(new RequestParams(Constants.DC_ASSESS_DETAIL + orderNo), handler);
	}

	public void saveAssessData(AssessData data, CommonCallback<String> handler) {
		RequestParams params = new RequestParams(Constants.DC_ASSESS_SAVE);
		// The whole AssessData is the JSON body; null fields are absent from it.
		params.setBodyContent(new Gson().toJson(data));
		x.http().post(params, handler);
	}

	public void uploadMutiImg(List<String> localPaths, CommonCallback<String> handler) {
		RequestParams params = new RequestParams(Constants.DC_ASSESS_UPLOAD_IMG);
		params.setMultipart(true);
		// Each file becomes a multipart part named file0, file1 and so on in list order; an empty
		// list posts a request with no file parts.
		for (int i = 0; i < localPaths.size(); i++)
			params.addBodyParameter("file" + i, new File(localPaths.get(i)));
		x.http().post(params, handler);
	}

	public void assessManagerReply(String reply, String userName, String orderNo, CommonCallback<String> handler) {
		RequestParams params = new RequestParams(Constants.DC_ASSESS_REPLY);
		// With JSON content on, xUtils sends these parameters as one JSON object keyed BookID,
		// AuditMemo and UserName instead of a form.
		params.setAsJsonContent(true);
		params.addBodyParameter("BookID", orderNo);
		params.addBodyParameter("AuditMemo", reply);
		params.addBodyParameter("UserName", userName);
		x.http().post(params, handler);
	}
}
