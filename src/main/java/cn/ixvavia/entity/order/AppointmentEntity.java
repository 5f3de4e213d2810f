/*
 * Carries a product name, an int SysNo and a String ProductID, plus a public isChecked flag that
 * starts false on every new instance.
 */
package cn.ixvavia.entity.order;

public class AppointmentEntity {

    private String ProductName;
    private int SysNo;
    private String ProductID;


    /**
     * A public field with no accessor, so code reads and writes it directly. Tools that go by
     * getters and setters do not see it.
     */
    public boolean isChecked = false;


    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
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
}
