/*
 * Interfaces for the query-record screen. Only the view declares methods: getRoomList to load
 * rooms and selectHome to apply a chosen room, both implemented by QueryRecordActivity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkbackRoomBean;

public class QueryRecordContract {
    public interface Presenter {

    }

    public interface Model {

    }

    public interface View extends BaseView {

        void getRoomList();

        void selectHome(TalkbackRoomBean talkbackRoomBean);
    }
}
