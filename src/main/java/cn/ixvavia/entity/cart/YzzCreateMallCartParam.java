/*
 * Bundles a coupon number with a list of line items; CouponSysNo reads 0 when never set.
 */
package cn.ixvavia.entity.cart;

import java.util.List;

/**
 * 商城下单参数实体类
 */
public class YzzCreateMallCartParam {
    private int CouponSysNo;

    public int getCouponSysNo() {
        return CouponSysNo;
    }

    public void setCouponSysNo(int couponSysNo) {
        CouponSysNo = couponSysNo;
    }

    /**
     * Package-private and null until set; the getter returns the stored list itself, not a copy.
     */
    List<YzzMallCartBean> details;

    public List<YzzMallCartBean> getDetails() {
        return details;
    }

    public void setDetails(List<YzzMallCartBean> details) {
        this.details = details;
    }
}
