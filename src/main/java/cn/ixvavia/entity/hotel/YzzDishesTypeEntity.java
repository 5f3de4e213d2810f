/*
 * Mutable holder for a picture URL, an id and a name string, an int number, three Object members
 * that accept any value, and a public boolean flag.
 */
package cn.ixvavia.entity.hotel;

public class YzzDishesTypeEntity {

	private String PicUrl;
	private String C1Name;
	/**
	 * Category2s, SEOTitle and SEOKeyword are typed Object, so readers get Object back and must
	 * cast or inspect the value.
	 */
	private Object Category2s;
	private Object SEOTitle;
	private Object SEOKeyword;
	private int SysNo;
	private String C1ID;

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String PicUrl) {
		this.PicUrl = PicUrl;
	}

	public String getC1ID() {
		return C1ID;
	}

	public void setC1ID(String C1ID) {
		this.C1ID = C1ID;
	}

	public String getC1Name() {
		return C1Name;
	}

	public void setC1Name(String C1Name) {
		this.C1Name = C1Name;
	}

	public int getSysNo() {
		return SysNo;
	}

	public void setSysNo(int SysNo) {
		this.SysNo = SysNo;
	}

	public Object getSEOTitle() {
		return SEOTitle;
	}

	public void setSEOTitle(Object SEOTitle) {
		this.SEOTitle = SEOTitle;
	}

	public Object getSEOKeyword() {
		return SEOKeyword;
	}

	public void setSEOKeyword(Object SEOKeyword) {
		this.SEOKeyword = SEOKeyword;
	}

	public Object getCategory2s() {
		return Category2s;
	}

	public void setCategory2s(Object Category2s) {
		this.Category2s = Category2s;
	}

	/**
	 * Public, false on each new instance and without an accessor, so callers toggle it directly.
	 */
	public boolean isCheck;
}
