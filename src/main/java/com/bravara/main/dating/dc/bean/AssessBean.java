/*
 * Read-only holder for five text fields E1..E5; AssessDetail extends it to add scores, pictures,
 * comment and reply.
 */
package com.bravara.main.dating.dc.bean;

/** The names of the five assessment points. */
public class AssessBean {

	private String E1;
	private String E2;
	private String E3;
	private String E4;
	private String E5;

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
}
