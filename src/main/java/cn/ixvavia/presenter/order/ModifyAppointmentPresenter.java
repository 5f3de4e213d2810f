/*
 * Supplies OrderModel with the appointment-change request by turning the varargs into one typed
 * call to modifyAppointment. Callers must pass values as int, String, int and int, in that order.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

/**
 * 修改预约
 */

public class ModifyAppointmentPresenter extends OrderModel {

    public ModifyAppointmentPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // Fewer than four values throws ArrayIndexOutOfBoundsException. A Long where an int is
        // expected throws ClassCastException, because (int) on an Object needs an Integer. A null
        // in an int slot throws NullPointerException when unboxed.
        return apiService.modifyAppointment((int) values[0], (String) values[1], (int) values[2], (int) values[3]);
    }
}
