/*
 * Drives the card application screen: it calls the model, parses each reply with
 * BaseResult.parseToT, and forwards results or error messages to the view. Replies that arrive
 * after the view has gone are dropped. Saving a card is a chain: uploadText stores the bean and
 * posts the form once to get cardId and cardType. It then calls uploadPhoto, which sends the
 * bean's photo groups one request at a time through upLoad. These values live in shared fields, so
 * only one save chain should run at a time. Once cardId is set, later uploadText calls skip the
 * form and go straight to the photos.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarApplyInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPlaceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ApplyCarCardPresenter extends BasePresenter<ApplyCarCardContract.View> implements ApplyCarCardContract.Presenter {
    private ApplyCarCardContract.Model mModel;

    public ApplyCarCardPresenter(String ClassName) {
        mModel = new ApplyCarCardModel(ClassName);
    }

    @Override
    public void queryCarPlace(String houseId) {
        mModel.queryCarPlace(houseId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                // The progress bar is hidden after the view check and before parsing, so it clears
                // even when the reply is rejected below. A reply that cannot be parsed returns
                // with no message.
                getView().hideProgressBar();
                SmartCarPlaceBean carPlace = BaseResult.parseToT(response, SmartCarPlaceBean.class);
                if (carPlace == null) {
                    return;
                }
                if (!carPlace.isState()) {
                    getView().showErrorMsg(carPlace.getMsg());
                    return;
                }
                // A successful reply with an empty list is still shown to the user as an error,
                // and the view gets no list.
                if (carPlace.getData().size() == 0) {
                    getView().showErrorMsg("暂无车场");
                    return;
                }
                getView().showCarPlace(carPlace.getData());
            }
        });
    }

    @Override
    public void queryCarCardType(String wyUrl,String yardId) {
        mModel.queryCarCardType(wyUrl,yardId,new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                SmartCarCardType cardType = BaseResult.parseToT(response, SmartCarCardType.class);
                if (cardType == null) {
                    return;
                }
                if (!cardType.isState()) {
                    getView().showErrorMsg(cardType.getMsg());
                    return;
                }
                if (cardType.getData().size() == 0) {
                    getView().showErrorMsg("月卡数量为0");
                    return;
                }
                getView().showCarCardType(cardType.getData());
            }
        });
    }


    /**
     * Holds one entry per value of the bean's photo map, in the map's iteration order. Each inner
     * list must hold at least two photos, because upLoad reads indexes 0 and 1.
     */
    private List<List<ApplyCarCardBean.Photo>> listList;//需要上传的图片的List
    /**
     * Index of the group being sent. Every path that ends the chain sets it back to 0, so the next
     * uploadPhoto starts from the first group.
     */
    private int nowUploadPos = 0;     //现在上传到listList里面的那一个?
    private ApplyCarCardBean mApplyCarCardBean;
    @Override
    public void uploadPhoto() {//文字上传成功后可以调用此方法  传输图片
        // uploadText is what sets the bean. If this is called first, it shows a toast and sends
        // nothing.
        if (mApplyCarCardBean == null) {
            ToastUtils.showShort("数据异常请重试");
            return;
        }
        setDialogShow(true, "上传中");
        // Rebuilt from the current map on each call. The map needs at least one entry, otherwise
        // the get call in upLoad throws.
        listList = new ArrayList<>();
        for (Map.Entry<String, List<ApplyCarCardBean.Photo>> entry : mApplyCarCardBean.getMapBean().entrySet()) {
            listList.add(entry.getValue());
        }
        upLoad();
    }

    /**
     * Reflects only the latest reply: it starts true and each response or error overwrites it.
     */
    private boolean isUploadImgSuccess = true;

    private void upLoad() {
        List<ApplyCarCardBean.Photo> photos = listList.get(nowUploadPos);
        mModel.uploadPhoto(mApplyCarCardBean.getWyUrl(), photos.get(0).getCarNum(), cardId,photos.get(0).getFileName(), photos.get(0).getFilePath(), photos.get(1).getFileName(), photos.get(1).getFilePath(), new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // This handler ends the chain without calling upLoadImageState. The index reset
                // lets a retry start from the first group.
                isUploadImgSuccess = false;
                nowUploadPos = 0;
            }

            @Override
            public void onResponse(String response, int id) {
                // If the view has been detached, the chain ends here.
                if (getView() == null) {
                    nowUploadPos = 0;
                    return;
                }
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    nowUploadPos = 0;
                    getView().showErrorMsg("图片上传失败");
                    getView().upLoadImageState(false,null,0);
                    return;
                }
                isUploadImgSuccess = baseResult.isState();
                // Checks for the last group. With two groups, group 0 succeeds, so the index
                // becomes 1 and upLoad runs again. Group 1 then equals size - 1, so the index
                // resets and the view gets the outcome with cardId and cardType, even if that last
                // reply failed.
                if (nowUploadPos == mApplyCarCardBean.getMapBean().size() - 1) {
                    nowUploadPos = 0;
                    getView().upLoadImageState(isUploadImgSuccess,cardId,cardType);
                } else {
                    // A failed group before the last one stops the chain, reports false with null
                    // and 0, and leaves the later groups unsent.
                    if (!isUploadImgSuccess) {
                        nowUploadPos = 0;
                        getView().showErrorMsg("上传失败请重新再试");
                        getView().upLoadImageState(false,null,0);
                    } else {
                        nowUploadPos++;
                        upLoad();
                    }
                }
            }
        });
    }

    @Override
    public void queryEndTime(String wyUrl,String startDate, String number) {
        mModel.queryEndTime(wyUrl,startDate, number, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    // Each failure path, including this one, passes null so the view always hears
                    // back.
                    getView().showEndTime(null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                DataStringBean stringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (stringBean == null) {
                    getView().showEndTime(null);
                    return;
                }
                if (!stringBean.isState()) {
                    getView().showErrorMsg(stringBean.getMsg());
                    getView().showEndTime(null);
                    return;
                }
                getView().showEndTime(stringBean.getData());
            }
        });
    }

    /**
     * Both fields are filled only by a successful save, and nothing here resets them. They
     * therefore persist for the presenter's lifetime and mark the card as already created.
     */
    private int cardType;//申请月卡成功后服务器发回的类型
    private String cardId;//申请月卡成功后 服务器发回的 的月卡Id
    @Override
    public void uploadText(String wyUrl,ApplyCarCardBean applyCarCardBean) {
        // The bean is stored before the branch, so uploadPhoto sees the newest bean, including its
        // wyUrl and photos, even when the form is not sent again.
        mApplyCarCardBean = applyCarCardBean;
        // An empty cardId means the form has not been saved yet. A retry after a photo failure
        // takes the else branch and only re-sends the photos.
        if (TextUtils.isEmpty(cardId)) {
            mModel.uploadText(wyUrl,applyCarCardBean, new MyStringCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    if (getView() == null) {
                        return;
                    }
                    getView().hideProgressBar();
                    SmartCarApplyInfo carApplyInfo = BaseResult.parseToT(response, SmartCarApplyInfo.class);
                    if (carApplyInfo == null) {
                        return;
                    }
                    // On any rejection uploadPhoto is never reached, so no photos are sent without
                    // a card id.
                    if (!carApplyInfo.isState()) {
                        getView().showErrorMsg(carApplyInfo.getMsg());
                        return;
                    }
                    cardId = carApplyInfo.getData().getCardId();
                    cardType = carApplyInfo.getData().getType();
                    uploadPhoto();
                }
            });
        } else {
            uploadPhoto();
        }
    }

    @Override
    public void queryCardDetail(String wyUrl, String cardId) {
        // The cardId argument shadows the field, so this query uses the caller's id, not the one
        // saved by uploadText.
        mModel.queryCardDetail(wyUrl, cardId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                SmartCarCardDetail smartCarCardDetail = BaseResult.parseToT(response, SmartCarCardDetail.class);
                if(smartCarCardDetail==null){
                    getView().hideProgressBar();
                    return;
                }
                if(!smartCarCardDetail.isState()){
                    getView().showErrorMsg(smartCarCardDetail.getMsg());
                    return;
                }
                getView().queryCardDetailData(smartCarCardDetail);
            }
        });
    }
}
