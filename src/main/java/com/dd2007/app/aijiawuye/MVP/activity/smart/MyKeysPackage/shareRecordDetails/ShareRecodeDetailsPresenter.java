/*
 * Presenter for the share-record details screen; it adds no behavior to BasePresenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class ShareRecodeDetailsPresenter extends BasePresenter<ShareRecordDetailsContract.View> implements ShareRecordDetailsContract.Presenter {
}
