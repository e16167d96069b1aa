package com.bravara.main.dating.dc.bean;

/** An order's assessment: the point names, scores S1..S5, comma-separated picture URLs, comment and reply. */
public class AssessDetail extends AssessBean {

	private double S1;
	private double S2;
	private double S3;
	private double S4;
	private double S5;
	private String PjUrl;
	private String PjDesc;
	private String AuditMemo;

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
