/*
 * Amount text for one option, plus a public isCheck flag that marks the selected option.
 */
package cn.ixvavia.entity.card;

/**
 * 充值金额选项
 */
public class RechargeEntity {

    private String money;
    public boolean isCheck;

    public RechargeEntity(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
