/*
 * Request body for saving an assessment, with setters only: BusCenter.saveAssessData turns it into
 * JSON with Gson, so each field name, capitals included, becomes a JSON key, and fields left null
 * are left out because Gson skips nulls by default.
 */
package com.bravara.main.dating.dc.bean;

/** An assessment as it is saved: the scores of the five points go in E1..E5. */
public class AssessData {

	private String PjUrl;
	private String BookID;
	private String PjDesc;
	private String UserName;
	private String MID;
	private String E1;
	private String E2;
	private String E3;
	private String E4;
	private String E5;

	public void setPjUrl(String PjUrl) {
		this.PjUrl = PjUrl;
	}

	public void setBookID(String BookID) {
		this.BookID = BookID;
	}

	public void setPjDesc(String PjDesc) {
		this.PjDesc = PjDesc;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public void setMID(String MID) {
		this.MID = MID;
	}

	public void setE1(String E1) {
		this.E1 = E1;
	}

	public void setE2(String E2) {
		this.E2 = E2;
	}

	public void setE3(String E3) {
		this.E3 = E3;
	}

	public void setE4(String E4) {
		this.E4 = E4;
	}

	public void setE5(String E5) {
		this.E5 = E5;
	}
}
