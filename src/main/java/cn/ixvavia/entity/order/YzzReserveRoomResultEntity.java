/*
 * Groups three string codes into one result value with plain accessors; each code is null until
 * its own setter runs, and nothing checks them or links one to another, so a partly filled result
 * is possible.
 */
package cn.ixvavia.entity.order;

/**
 * 包厢美食预订结果
 */
public class YzzReserveRoomResultEntity {
    private String OrderCode;
    private String RoomCode;
    private String HotelCode;

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }
}
