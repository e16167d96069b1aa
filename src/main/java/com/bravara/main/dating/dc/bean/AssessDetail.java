package com.bravara.main.dating.dc.bean;

/** An order's assessment: point names E1..E5, scores S1..S5, comma-separated picture URLs, comment and reply. */
public class AssessDetail {

	private String E1;
	private String E2;
	private String E3;
	private String E4;
	private String E5;
	private double S1;
	private double S2;
	private double S3;
	private double S4;
	private double S5;
	private String PjUrl;
	private String PjDesc;
	private String AuditMemo;

	public String getE1() {
		return E1;
	}

	public String getE2() {
		return E2;
	}

	public String getE3() {
		return E3;
	}

	public String getE4() {
		return E4;
	}

	public String getE5() {
		return E5;
	}

	public double getS1() {
		return S1;
	}

	public double getS2() {
		return S2;
	}

	public double getS3() {
		return S3;
	}

	public double getS4() {
		return S4;
	}

	public double getS5() {
		return S5;
	}

	public String getPjUrl() {
		return PjUrl;
	}

	public String getPjDesc() {
		return PjDesc;
	}

	public String getAuditMemo() {
		return AuditMemo;
	}
}
