/*
 * Lighter item holder with a subset of the detailed record's fields plus a public counter. Several
 * members are typed Object or List<?>, so any value can be stored in them. Callers reading those
 * members get Object back and must check or cast the type themselves.
 */
package cn.ixvavia.entity.hotel;

import java.util.List;

public class YzzDishesEntity {

	private String ProductName;
	/**
	 * Typed Object, so setPromotionWord accepts any value. Reading it back needs an instanceof
	 * check or a cast, and a wrong cast fails with ClassCastException in the caller.
	 */
	private Object PromotionWord;
	private double CurrentPrice;
	/**
	 * BasicPrice is an int while CurrentPrice is a double; setBasicPrice only takes an int, so a
	 * fractional amount must be converted by the caller first.
	 */
	private int BasicPrice;
	private String Pic;
	private int SysNo;
	private String ProductID;
	private int SaleCount;
	private int C3SysNo;
	private String C3SysNoName;
	private int C2SysNo;
	private String C2SysNoName;
	private int C1SysNo;
	private String C1SysNoName;
	/**
	 * ManufacturerSysNo and SaleUnit are also typed Object, so they accept a number, a string or
	 * null alike, with no conversion applied.
	 */
	private Object ManufacturerSysNo;
	private Object SaleUnit;
	private int Status;
	/**
	 * Wildcard list: its elements read back as Object, and apart from null nothing can be added
	 * through this reference without an unchecked cast.
	 */
	private List<?> Material;

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String ProductName) {
		this.ProductName = ProductName;
	}

	public Object getPromotionWord() {
		return PromotionWord;
	}

	public void setPromotionWord(Object PromotionWord) {
		this.PromotionWord = PromotionWord;
	}

	public double getCurrentPrice() {
		return CurrentPrice;
	}

	public void setCurrentPrice(double currentPrice) {
		CurrentPrice = currentPrice;
	}

	public int getBasicPrice() {
		return BasicPrice;
	}

	public void setBasicPrice(int BasicPrice) {
		this.BasicPrice = BasicPrice;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String Pic) {
		this.Pic = Pic;
	}

	public int getSysNo() {
		return SysNo;
	}

	public void setSysNo(int SysNo) {
		this.SysNo = SysNo;
	}

	public String getProductID() {
		return ProductID;
	}

	public void setProductID(String ProductID) {
		this.ProductID = ProductID;
	}

	public int getSaleCount() {
		return SaleCount;
	}

	public void setSaleCount(int SaleCount) {
		this.SaleCount = SaleCount;
	}

	public int getC3SysNo() {
		return C3SysNo;
	}

	public void setC3SysNo(int C3SysNo) {
		this.C3SysNo = C3SysNo;
	}

	public String getC3SysNoName() {
		return C3SysNoName;
	}

	public void setC3SysNoName(String C3SysNoName) {
		this.C3SysNoName = C3SysNoName;
	}

	public int getC2SysNo() {
		return C2SysNo;
	}

	public void setC2SysNo(int C2SysNo) {
		this.C2SysNo = C2SysNo;
	}

	public String getC2SysNoName() {
		return C2SysNoName;
	}

	public void setC2SysNoName(String C2SysNoName) {
		this.C2SysNoName = C2SysNoName;
	}

	public int getC1SysNo() {
		return C1SysNo;
	}

	public void setC1SysNo(int C1SysNo) {
		this.C1SysNo = C1SysNo;
	}

	public String getC1SysNoName() {
		return C1SysNoName;
	}

	public void setC1SysNoName(String C1SysNoName) {
		this.C1SysNoName = C1SysNoName;
	}

	public Object getManufacturerSysNo() {
		return ManufacturerSysNo;
	}

	public void setManufacturerSysNo(Object ManufacturerSysNo) {
		this.ManufacturerSysNo = ManufacturerSysNo;
	}

	public Object getSaleUnit() {
		return SaleUnit;
	}

	public void setSaleUnit(Object SaleUnit) {
		this.SaleUnit = SaleUnit;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}

	public List<?> getMaterial() {
		return Material;
	}

	public void setMaterial(List<?> Material) {
		this.Material = Material;
	}

	/**
	 * Public counter that starts at 0 on every new instance and has no accessor, so callers read
	 * and write it directly. It is separate from SaleCount.
	 */
	public int dishesNum=0;
}
