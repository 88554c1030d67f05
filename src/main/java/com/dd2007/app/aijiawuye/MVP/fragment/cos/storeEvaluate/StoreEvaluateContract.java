/*
 * Declares the view, model and presenter interfaces for the store evaluation screen; only the view
 * has content, inherited from BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.aijiawuye.base.BaseView;

public class StoreEvaluateContract {

    public interface View extends BaseView{
    }

    public interface Model{
    }

    public interface Presenter{
    }

}
