/*
 * Holds one dish order with amount, date, customer, box and hotel fields, and a list of nested
 * item beans for its foods. Amounts are doubles and dates are Strings, stored exactly as set. No
 * method computes TotailAmt, DiscountAmt or PayAmt from the items or from each other. Several int
 * fields sit beside a separately set String field: OrderStatus and EOrderStatus, SeatNumber and
 * ESeatNumber, EatPart and EatPatStr. Changing one never updates the other.
 */
package cn.ixvavia.entity.order;

import java.util.List;

public class YzzDishesOrderEntity {

    /**
     * Amounts are binary doubles, so sums can carry rounding error; for example, 0.1 + 0.2 == 0.3
     * is false in Java. Equality checks on these fields depend on exact stored bits.
     */
    private double TotailAmt;
    private String OrderDate;
    private String CustomerCode;
    private int OrderStatus;
    private double DiscountAmt;
    private String Telephone;
    private String BoxCode;
    private String BoxName;
    private int ID;
    private int SeatNumber;
    private String ESeatNumber;
    private String Code;
    private String DinerDate;
    private int OrderSource;
    private int InvoiceType;
    private String CustomerMessage;
    private String UpdateDate;
    private String UpdateUser;
    private String EOrderStatus;
    private String HotelCode;
    private String HotelName;
    private double PayAmt;
    private String PayDate;
    /**
     * The int EatPart and the String EatPatStr are set by separate setters, and neither setter
     * touches the other field.
     */
    private int EatPart;
    private String EatPatStr;
    /**
     * The lowercase field item gives accessors getItem and setItem. It is null until set, and the
     * getter returns the stored list itself, so changes through it alter this order.
     */
    private List<ItemBean> item;

    public int getEatPart() {
        return EatPart;
    }

    /**
     * The parameter eatPart differs from the field EatPart only in case, so the unqualified
     * assignment writes the field. setEatPatStr relies on the same rule.
     */
    public void setEatPart(int eatPart) {
        EatPart = eatPart;
    }

    public String getEatPatStr() {
        return EatPatStr;
    }

    public void setEatPatStr(String eatPatStr) {
        EatPatStr = eatPatStr;
    }

    public String getEOrderStatus() {
        return EOrderStatus;
    }

    public void setEOrderStatus(String EOrderStatus) {
        this.EOrderStatus = EOrderStatus;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String HotelCode) {
        this.HotelCode = HotelCode;
    }

    public String getBoxName() {
        return BoxName;
    }

    public void setBoxName(String BoxName) {
        this.BoxName = BoxName;
    }

    public int getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(int SeatNumber) {
        this.SeatNumber = SeatNumber;
    }

    public String getESeatNumber() {
        return ESeatNumber;
    }

    public void setESeatNumber(String ESeatNumber) {
        this.ESeatNumber = ESeatNumber;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String BoxCode) {
        this.BoxCode = BoxCode;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    /**
     * The getter and setter keep the field's spelling TotailAmt, so any code or tool that maps by
     * name must use that exact spelling.
     */
    public double getTotailAmt() {
        return TotailAmt;
    }

    public void setTotailAmt(double TotailAmt) {
        this.TotailAmt = TotailAmt;
    }

    public double getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(double DiscountAmt) {
        this.DiscountAmt = DiscountAmt;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getDinerDate() {
        return DinerDate;
    }

    public void setDinerDate(String DinerDate) {
        this.DinerDate = DinerDate;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public int getOrderSource() {
        return OrderSource;
    }

    public void setOrderSource(int OrderSource) {
        this.OrderSource = OrderSource;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int InvoiceType) {
        this.InvoiceType = InvoiceType;
    }

    public String getCustomerMessage() {
        return CustomerMessage;
    }

    public void setCustomerMessage(String CustomerMessage) {
        this.CustomerMessage = CustomerMessage;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public String getUpdateUser() {
        return UpdateUser;
    }

    public void setUpdateUser(String UpdateUser) {
        this.UpdateUser = UpdateUser;
    }

    public double getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(double PayAmt) {
        this.PayAmt = PayAmt;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String PayDate) {
        this.PayDate = PayDate;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A static nested bean for entries of item. No line total is stored, so a caller multiplying
     * Qty by FoodPrice gets double arithmetic; for example, 3 * 0.1 gives 0.30000000000000004.
     */
    public static class ItemBean {

        private int ID;
        private double FoodPrice;
        private String FoodCode;
        private String Remark;
        private String FoodName;
        private String FoodPic;
        /**
         * Qty is a plain int, unlike the Object-typed Qty in SingleOrderEntity.ProductDetailsBean.
         * It defaults to 0 rather than null and needs no cast.
         */
        private int Qty;

        public String getFoodPic() {
            return FoodPic;
        }

        /**
         * The parameter foodPic differs from the field FoodPic only in case, so the unqualified
         * assignment writes the field.
         */
        public void setFoodPic(String foodPic) {
            FoodPic = foodPic;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getFoodCode() {
            return FoodCode;
        }

        public void setFoodCode(String FoodCode) {
            this.FoodCode = FoodCode;
        }

        public String getFoodName() {
            return FoodName;
        }

        public void setFoodName(String FoodName) {
            this.FoodName = FoodName;
        }

        public double getFoodPrice() {
            return FoodPrice;
        }

        public void setFoodPrice(double FoodPrice) {
            this.FoodPrice = FoodPrice;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int Qty) {
            this.Qty = Qty;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
