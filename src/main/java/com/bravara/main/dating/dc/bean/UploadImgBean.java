package com.bravara.main.dating.dc.bean;

/** The upload's answer: errcode 0 and the comma-separated URLs of the pictures. */
public class UploadImgBean {

	private int errcode;
	private String picurl;

	public int getErrcode() {
		return errcode;
	}

	public String getPicurl() {
		return picurl;
	}
}
