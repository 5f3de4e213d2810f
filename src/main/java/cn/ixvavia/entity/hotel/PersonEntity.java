/*
 * Label and value pair for a list option. Only the public isChecked flag can change after
 * construction.
 */
package cn.ixvavia.entity.hotel;

/**
 * 就餐人数选项:显示文字与人数值
 */
public class PersonEntity {

    private String num;
    private int value;
    public boolean isChecked;

    public PersonEntity(String num, int value) {
        this.num = num;
        this.value = value;
    }

    public String getNum() {
        return num;
    }

    public int getValue() {
        return value;
    }
}
