/*
 * Carries a set of int values, one per named order or booking state, each with a plain getter and
 * setter; every value starts at 0 and changes only through its own setter, and nothing here
 * relates one value to another.
 */
package cn.ixvavia.entity.order;

public class YzzOrderNumEntity {
    //商城订单交易状态
    private int 等待买家付款;
    private int 待配货;
    private int 商家配货中;
    private int 买家待领取;
    private int 交易成功;

    //餐饮预约状态
    private int 餐桌预定;//待应约
    private int 菜品预定;//待消费

    private int 已完成;

    public int get等待买家付款() {
        return 等待买家付款;
    }

    public void set等待买家付款(int 等待买家付款) {
        this.等待买家付款 = 等待买家付款;
    }

    public int get待配货() {
        return 待配货;
    }

    public void set待配货(int 待配货) {
        this.待配货 = 待配货;
    }

    public int get商家配货中() {
        return 商家配货中;
    }

    public void set商家配货中(int 商家配货中) {
        this.商家配货中 = 商家配货中;
    }

    public int get买家待领取() {
        return 买家待领取;
    }

    public void set买家待领取(int 买家待领取) {
        this.买家待领取 = 买家待领取;
    }

    public int get交易成功() {
        return 交易成功;
    }

    public void set交易成功(int 交易成功) {
        this.交易成功 = 交易成功;
    }

    public int get餐桌预定() {
        return 餐桌预定;
    }

    public void set餐桌预定(int 餐桌预定) {
        this.餐桌预定 = 餐桌预定;
    }

    public int get菜品预定() {
        return 菜品预定;
    }

    public void set菜品预定(int 菜品预定) {
        this.菜品预定 = 菜品预定;
    }

    public int get已完成() {
        return 已完成;
    }

    public void set已完成(int 已完成) {
        this.已完成 = 已完成;
    }
}
