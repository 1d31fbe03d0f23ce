/*
 * Shows one of six data lists as rows of names in a popup, choosing the list through the `type`
 * field. Each `setPop...` method stores a list together with its type code and then refreshes.
 * `getItemCount` and `onBindViewHolder` both switch on that same code, so they read the same list.
 * A row click sends the shown text to the listener, then that row's ids or values through one
 * type-specific callback.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ErpNianJiBean;
import com.talretix.preparationtools.entity.TeacherPaikeKeChengBean;
import com.talretix.preparationtools.entity.TecherPaiKeXinBean;

import java.util.List;

public class TeacherPaiKePopAdapter extends  RecyclerView.Adapter {
   private List<TecherPaiKeXinBean.DataBean.OrgListBean> mOrgList;
   private List<TecherPaiKeXinBean.DataBean.SectionListBean> mSectionList;
   private List<TecherPaiKeXinBean.DataBean.RoomListBean> mRoomList;
   private List<TecherPaiKeXinBean.DataBean.SubjectListBean> mSubJectListBean;
   private List<ErpNianJiBean.DataBean> mNianJiList;
   private List<TeacherPaikeKeChengBean.DataBean > mKechengList;
   private TeacherPaiKePopAdapter.SeletTextLisenner mSeletTextLisenner;
   private Context mContext;
   /**
    * Type code shared by counting, binding and clicks: 1 org, 2 section, 3 room, 4 NianJi, 5
    * Kecheng, 6 subject. Any other value, including the default 0, gives zero rows.
    */
   private int type;
   /**
    * Stored by its setter; no method shown here calls it.
    */
   private TeacherPaiKePopAdapter.SeletTextShenQingTeacherLinsenner mSeletTextShenQingTeacherLinsenner;

   public TeacherPaiKePopAdapter(Context context){
       this.mContext = context;
   }

    public List<TecherPaiKeXinBean.DataBean.OrgListBean> getOrgList() {
        return mOrgList;
    }

    /**
     * The plain setters only replace a list. They change neither `type` nor the displayed rows
     * until a `notifyDataSetChanged` or a `setPop...` call.
     */
    public void setOrgList(List<TecherPaiKeXinBean.DataBean.OrgListBean> orgList) {
        mOrgList = orgList;
    }

    public List<TecherPaiKeXinBean.DataBean.SectionListBean> getSectionList() {
        return mSectionList;
    }

    public void setSectionList(List<TecherPaiKeXinBean.DataBean.SectionListBean> sectionList) {
        mSectionList = sectionList;
    }

    public List<TecherPaiKeXinBean.DataBean.RoomListBean> getRoomList() {
        return mRoomList;
    }

    public void setRoomList(List<TecherPaiKeXinBean.DataBean.RoomListBean> roomList) {
        mRoomList = roomList;
    }

    public List<TecherPaiKeXinBean.DataBean.SubjectListBean> getSubJectListBean() {
        return mSubJectListBean;
    }

    public void setSubJectListBean(List<TecherPaiKeXinBean.DataBean.SubjectListBean> subJectListBean) {
        mSubJectListBean = subJectListBean;
    }

    public List<ErpNianJiBean.DataBean> getNianJiList() {
        return mNianJiList;
    }

    public void setNianJiList(List<ErpNianJiBean.DataBean> nianJiList) {
        mNianJiList = nianJiList;
    }

    public List<TeacherPaikeKeChengBean.DataBean> getKechengList() {
        return mKechengList;
    }

    public void setKechengList(List<TeacherPaikeKeChengBean.DataBean> kechengList) {
        mKechengList = kechengList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but `false` takes layout params from the RecyclerView without
        // attaching the view, because RecyclerView attaches the row itself.
        View  view = LayoutInflater.from(mContext).inflate(R.layout.item_paike_pop_layout,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder holder1 = (Holder) holder;

        // The name stays empty for an unmatched type. `getItemCount` returns 0 in that case, so no
        // row is bound.
        String name = "";
        switch (type){
            case 1:
                 name = mOrgList.get(position).getOrganizationName();
                break;
            case 2:
                name = mSectionList.get(position).getSectionName();
                break;

            case 3:
                name = mRoomList.get(position).getRoomName();
                break;
            case 4:
                name = mNianJiList.get(position).getGradeName();
                break;
            case 5:
                name = mKechengList.get(position).getCourseName();
                break;

            case 6:
                name = mSubJectListBean.get(position).getSubjectName();
                break;


        }

         // A final copy is needed for the anonymous listener to capture. It holds the text as it
         // was at bind time.
         final String finalName = name;
         holder1.mRl_clicl.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (mSeletTextLisenner != null){
                     // `seletText` always fires first, with the type and the shown text. After it,
                     // at most one id callback fires, picked by type.
                     mSeletTextLisenner.seletText(type, finalName);
                     //学段
                     if (type == 2){
                         // Guards only against a null element. The list itself is non-null here,
                         // because `getItemCount` counts rows only from a non-null list.
                         if (mSectionList.get(position) != null){
                             mSeletTextLisenner.huoquXueDuan(mSectionList.get(position).getSectionIdWd(),mSectionList.get(position).getSectionIdErp());
                         }

                     }else if (type ==1){
                         if (mOrgList.get(position) != null){
                             // Sends the organization id first, then both company ids, the
                             // teaching methods and the internet reserve course value, in that
                             // order.
                             mSeletTextLisenner.houquJiaoXueDianId(
                                     mOrgList.get(position).getOrganizationId(),
                                     mOrgList.get(position).getCompanyIdWd(),
                                     mOrgList.get(position).getCompanyIdErp(),
                                     mOrgList.get(position).getTeachingMethods(),
                                     mOrgList.get(position).getInternetReserveCourse());
                         }
                     }else if (type == 4){
                         if (mNianJiList.get(position) != null){
                             mSeletTextLisenner.huoquNianJiId(
                                     mNianJiList.get(position).getGradeIdWd(),
                                     mNianJiList.get(position).getGradeIdErp()
                                     );
                         }
                     }else if (type ==6 ){
                         if (mSubJectListBean.get(position) != null){
                             mSeletTextLisenner.huoquXueKeId(
                                     mSubJectListBean.get(position).getSubjectIdWd(),
                                     mSubJectListBean.get(position).getSubjectIdErp()
                                     );
                         }
                     }else if (type == 5){
                         if (mKechengList.get(position) != null){
                             // Example: with type 5, a click on position 2 sends `seletText(5,
                             // name of element 2)`. It then calls `huoquKeshiTime` with that
                             // element's duration, `courseIdWd`, unit price, course hour and
                             // price.
                             mSeletTextLisenner.huoquKeshiTime(
                                     mKechengList.get(position).getDuration(),
                                     mKechengList.get(position).getCourseIdWd(),
                                     mKechengList.get(position).getUnitPrice(),
                                     mKechengList.get(position).getCourseHour(),
                                     mKechengList.get(position).getPrice()
                                      );
                         }
                     }

                      // This is a separate `if`, but type 3 matches none of the branches above, so
                      // a click still triggers only one id callback.
                      if (type ==3){
                          if (mRoomList.get(position) != null){

                              mSeletTextLisenner.huoquJiaoshiWdiD(mRoomList.get(position).getRoomIdWd());
                          }

                      }
                 }
             }
         });

        holder1.name.setText(name);



    }

    @Override
    public int getItemCount() {
        // Returns the size of the list chosen by `type`. Size stays 0 when the type is unmatched
        // or that list is null.
        int size = 0;
        switch (type){
            case 1:

                if (mOrgList != null){
                    size = mOrgList.size();
                }
                break;
            case 2:
                if (mSectionList != null){
                    size = mSectionList.size();
                }
                break;

            case 3:

                if (mRoomList != null){
                    size = mRoomList.size();
                }
                break;

            case 4:

                if (mNianJiList != null){
                    size = mNianJiList.size();
                }
                break;

            case 5:

                if (mKechengList != null){
                    size = mKechengList.size();
                }
                break;

            case 6:

                if (mSubJectListBean != null){
                    size = mSubJectListBean.size();
                }
                break;


        }
        return size;
    }


  /**
   * Each `setPop...` method sets type and list together and then notifies. A later call switches
   * the same adapter to another list, and the earlier list stays stored.
   */
  public void  setPopJiaoXueDianListType(int type,List<TecherPaiKeXinBean.DataBean.OrgListBean> mJiaoXueDianList){
       this.type = type;
      this.mOrgList = mJiaoXueDianList;
        notifyDataSetChanged();
  }

    public void  setPopXueDuanListType(int type, List<TecherPaiKeXinBean.DataBean.SectionListBean> mSectionList){
        this.type = type;
        this.mSectionList = mSectionList;
        notifyDataSetChanged();
    }

    public void  setPopRoomListType(int type,List<TecherPaiKeXinBean.DataBean.RoomListBean> mRoomList){
        this.type = type;
        this.mRoomList = mRoomList;
        notifyDataSetChanged();
    }

    public void  setPopSubjectListType(int type,List<TecherPaiKeXinBean.DataBean.SubjectListBean> mSubJectList){
        this.type = type;
        this.mSubJectListBean =mSubJectList;
        notifyDataSetChanged();
    }

    public void  setPopNianJiListType(int type,List<ErpNianJiBean.DataBean> mNianJiList){
        this.type = type;
        this.mNianJiList = mNianJiList;
        notifyDataSetChanged();
    }

    public void  setPopKeChengListTYpe(int type,List<TeacherPaikeKeChengBean.DataBean > mDataList){
        this.type = type;
        this.mKechengList = mDataList;
        notifyDataSetChanged();
    }


    /**
     * With no listener set, clicks on rows do nothing.
     */
    public void setmSeletTextLisenner(SeletTextLisenner mSeletTextLisenner) {
        this.mSeletTextLisenner = mSeletTextLisenner;
    }

    public void setmSeletTextShenQingTeacherLinsenner(SeletTextShenQingTeacherLinsenner mSeletTextShenQingTeacherLinsenner) {
        this.mSeletTextShenQingTeacherLinsenner = mSeletTextShenQingTeacherLinsenner;
    }

    class Holder extends RecyclerView.ViewHolder{
        public TextView name;
        /**
         * The row container receives clicks, so the whole row is tappable, not only the text.
         */
        private RelativeLayout mRl_clicl;

        public Holder(View itemView){
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_pop_name);
            mRl_clicl = (RelativeLayout) itemView.findViewById(R.id.rl_click_item);
        }
    }


    /**
     * Callbacks fired on a row click. `seletText` fires for every type; each other method serves
     * one type's ids or values.
     */
    public  interface SeletTextLisenner{
        void seletText(int type , String text);
        void huoquJiaoshiWdiD(String id);
        void huoquXueDuan(String companyIdWd, String companyIdErp);
        void houquJiaoXueDianId(String companyId, String companyIdWd, String companyIdErp, String teachingMethods, String internetReserveCourse);
        void huoquNianJiId(String id, String id1);
        void huoquXueKeId(String subjectIdWd, String subjectIdErp);
        /**
         * `time` receives the course's int duration; the four strings carry the course id, unit
         * price, course hour and price, in that order.
         */
        void huoquKeshiTime(int time,String classIdWd,String mJiageOne,String mKeshiCount,String mJiageTwo);
    }


  public interface SeletTextShenQingTeacherLinsenner{
      void seletText();
  }

}
