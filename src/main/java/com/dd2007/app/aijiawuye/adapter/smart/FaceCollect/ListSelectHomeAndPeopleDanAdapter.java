/*
 * Provides a single-choice list of household members. The chosen row index is kept in
 * chackPosition, which starts at -1 for none. A click moves the choice, records the previous one
 * in lostPosition, and redraws only those two rows so their check boxes update. Callers read the
 * choice through returnChackPosition.
 */
package com.dd2007.app.aijiawuye.adapter.smart.FaceCollect;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

public class ListSelectHomeAndPeopleDanAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {



    /**
     * Both fields hold adapter positions, and -1 means no row.
     */
    public int chackPosition = -1;
    public int lostPosition = -1;


    public ListSelectHomeAndPeopleDanAdapter() {
        super(R.layout.listitem_select_home_and_people_dan, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        final CheckBox cbSelectHome = helper.getView(R.id.cb_selectHome);
        // The position is captured at bind time and used by both click listeners below.
        final int adapterPosition = helper.getAdapterPosition();
        String  userRelationship="";
        switch (item.getSign()){
            case "owner":
            case "tenant":
            case "ownerMember":
            case "tenantMember":
            default:
                // An empty memberType becomes 0, which shows "其他".
                if(TextUtils.isEmpty(item.getMemberType())){
                    userRelationship= shouRelationShip(Integer.valueOf(0).intValue());
                }else{
                    userRelationship= shouRelationShip(Integer.valueOf(item.getMemberType()).intValue());
                }
                helper.setText(R.id.tv_home_name,item.getHouseName()+item.getBuildingName()+item.getUnitName()+item.getPropertyName())
                        .setText(R.id.tv_user_name,item.getName())
                        .setText(R.id.tv_user_sign,"（"+userRelationship+"）");

                break;

        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 2 selected, clicking row 5 sets lostPosition to 2 and
                // chackPosition to 5, then rebinds rows 5 and 2. On the first click lostPosition
                // is -1, so only the new row is redrawn.
                lostPosition = chackPosition;
                chackPosition =adapterPosition;
                notifyItemChanged(chackPosition);
                if (lostPosition != -1){
                    notifyItemChanged(lostPosition);
                }
            }
        });
        // The box's own toggle is overwritten when the rebind sets it from chackPosition, so
        // clicking the selected box leaves it checked.
        cbSelectHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lostPosition = chackPosition;
                chackPosition =adapterPosition;
                notifyItemChanged(chackPosition);
                if (lostPosition != -1){
                    notifyItemChanged(lostPosition);
                }
            }
        });
        // Only the selected position is checked, which also resets recycled rows.
        cbSelectHome.setChecked(chackPosition == adapterPosition);

    }

    public int returnChackPosition(){
        return chackPosition;
    }

    /**
     * Codes 11–15 and 24–28 share five labels, and anything else, including 0, gives "其他". For
     * example, 13 gives "父母".
     */
    private String shouRelationShip(int relation){
        //11/24 夫妻 12/25 亲友 13/26 父母 14/27 同事 15/28 子女，其余为其他
        String relationShip="";
        switch (relation){
            case 11:
                relationShip = "夫妻";
                break;
            case 12:
                relationShip="亲友";
                break;
            case 13:
                relationShip="父母";
                break;
            case 14:
                relationShip="同事";
                break;
            case 15:
                relationShip="子女";
                break;
            case 24:
                relationShip="夫妻";
                break;
            case 25:
                relationShip="亲友";
                break;
            case 26:
                relationShip="父母";
                break;
            case 27:
                relationShip="同事";
                break;
            case 28:
                relationShip="子女";
                break;
            default:
                relationShip="其他";
                break;
        }
        return relationShip;
    }
}
