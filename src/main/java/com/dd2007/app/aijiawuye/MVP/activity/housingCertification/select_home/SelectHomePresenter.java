/*
 * Drives the home-selection screen: each public method hands its arguments to a SelectHomeModel
 * built in the constructor, with an anonymous MyStringCallBack that parses the reply into a result
 * bean and reports to the attached view. The building, unit, floor and room lookups share one view
 * method, showBuildingList, told apart by a level number from 0 to 3, so a view can chain them as
 * the user drills down. confirmRoom keeps its last request map in a field so that only that
 * request's reply reaches the view; the other calls keep no state of their own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_home;

import android.util.Log;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.BuildingBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ConfirmRoomResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SelectHomePresenter extends BasePresenter<SelectHomeContract.View>
        implements SelectHomeContract.Presenter {

    /**
     * Created once per presenter from the caller's class name; every request in this presenter
     * goes through it.
     */
    private SelectHomeContract.Model model;
    public SelectHomePresenter(String className) {
        model = new SelectHomeModel(className);
    }

    @Override
    public void authentication(Map<String, String> map) {
        model.authentication(map, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The body is parsed. A failure state shows its message; success opens the
                // result screen.
                getView().hideProgressBar();
                // A null parse result ends the callback with no message shown; the progress bar
                // has already been hidden above.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }

                if (!baseResult.isState()) {
                    getView().showMsg(baseResult.getMsg());
                    return;
                }
                getView().startResultActivity();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport error only the base handling runs; nothing here hides the
                // progress bar or shows a message.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getBuildingList(String houseId) {
        model.getBuildingList(houseId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // All four lookups parse into BuildingBean, so the unit, floor and room replies
                // are read with the same shape as the building reply.
                BuildingBean buildingBean = BaseResult.parseToT(response, BuildingBean.class);
                if (buildingBean == null) {
                    return;
                }

                if (!buildingBean.isState()) {
                    getView().showMsg(buildingBean.getMsg());
                    return;
                }
                // Level 0 marks a building list; getUnitList, getFloorList and getRomeList pass 1,
                // 2 and 3 to the same view method, so changing one of these numbers changes which
                // list the view fills.
                getView().showBuildingList(buildingBean.getData(), 0);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getUnitList(String houseId, String buildingId) {
        // Same parse-and-report steps as getBuildingList, differing only in the request arguments
        // and the level passed to the view.
        model.getUnitList(houseId, buildingId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BuildingBean buildingBean = BaseResult.parseToT(response, BuildingBean.class);
                if (buildingBean == null) {
                    return;
                }

                if (!buildingBean.isState()) {
                    getView().showMsg(buildingBean.getMsg());
                    return;
                }

                getView().showBuildingList(buildingBean.getData(), 1);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getFloorList(String houseId, String unitId) {
        model.getFloorList(houseId, unitId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BuildingBean buildingBean = BaseResult.parseToT(response, BuildingBean.class);
                if (buildingBean == null) {
                    return;
                }

                if (!buildingBean.isState()) {
                    getView().showMsg(buildingBean.getMsg());
                    return;
                }

                getView().showBuildingList(buildingBean.getData(), 2);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getRomeList(String houseId, String floorId) {
        model.getRomeList(houseId, floorId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BuildingBean buildingBean = BaseResult.parseToT(response, BuildingBean.class);
                if (buildingBean == null) {
                    return;
                }
                if (!buildingBean.isState()) {
                    getView().showMsg(buildingBean.getMsg());
                    return;
                }

                getView().showBuildingList(buildingBean.getData(), 3);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /** The params of the room picked last; the answer for an earlier pick is dropped. */
    private Map<String, String> confirmRoomParams;

    @Override
    public void confirmRoom(final Map<String, String> map) {
        // Stored before the request starts, so a later call replaces it while this one is still in
        // flight.
        confirmRoomParams = map;
        model.confirmRoom(map, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // This is a reference comparison, not equals: if room A is confirmed and then room
                // B, A's reply finds confirmRoomParams pointing at B's map and returns here, while
                // passing the same map instance twice lets both replies through. The progress bar
                // is hidden first in either case.
                if (map != confirmRoomParams) {
                    return;
                }
                ConfirmRoomResultBean confirmRoomResultBean = BaseResult.parseToT(response, ConfirmRoomResultBean.class);
                if (confirmRoomResultBean == null) {
                    return;
                }

                if (!confirmRoomResultBean.isState()) {
                    getView().showMsg(confirmRoomResultBean.getMsg());
                    return;
                }

                // On success both the data and the extend part of the reply go to the view.
                getView().confirmRoomResult(confirmRoomResultBean.getData(), confirmRoomResultBean.getExtend());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void uploadImages(String wyUrl, List<String> images) {
        model.uploadImages(wyUrl, images, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Unlike the lookups, this callback hides the progress bar only on the two failure
                // paths; on success it does not hide it here and passes the data string to
                // getUploadImageResult.
                DataStringBean stringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (stringBean == null) {
                    getView().hideProgressBar();
                    return;
                }

                if (!stringBean.isState()) {
                    getView().hideProgressBar();
                    getView().showMsg(stringBean.getMsg());
                    return;
                }

                getView().getUploadImageResult(stringBean.getData());

            }
        });
    }

    /**
     * 更新积分概况任务状态
     */
    @Override
    public void updateMarketIntegralSurvey() {
        // The reply is only parsed and logged: nothing reaches the view, and no onError override
        // is given.
        model.updateMarketIntegralSurvey(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // String concatenation logs the bean through its toString, or the text null when
                // parsing fails.
                Log.e("TAG", "积分任务完成更新积分概况任务状态返回：" + baseResult);

            }
        });
    }
}
