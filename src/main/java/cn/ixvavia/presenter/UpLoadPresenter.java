/*
 * Uploads one multipart part through the user service; getModel casts args[0] to
 * MultipartBody.Part, so requestData must receive that part first.
 */
package cn.ixvavia.presenter;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 上传文件
 */

public class UpLoadPresenter extends UserModel {
    public UpLoadPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(UserApiService apiService, Object... args) {
        return apiService.upLoad((MultipartBody.Part) args[0]);
    }
}
